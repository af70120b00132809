/*
 * Turns each parsed YAML document into a StatInfoTemplate whose statList holds one StatInfo per
 * map under "stats". Each stat gets the next free ID of a fresh container that belongs to that
 * template. super.parseYaml must run first, because entityName and entityCode are read from it.
 */
package pyramide9.datamodel.loaders;

import com.badlogic.gdx.Gdx;

import java.util.List;
import java.util.Map;

import pyramide9.datamodel.StatInfo;
import pyramide9.datamodel.map.StatInfoTemplate;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.containers.NodeMapContainer;

public class StatTemplateLoader extends DataNodeLoader<StatInfoTemplate> {

    public StatTemplateLoader(String fromPath){
        super(fromPath);
        setWildcardFileExtension("stats");
    }

    @Override
    public void parseYaml(Object o) {
        super.parseYaml(o);

        StatInfoTemplate template = new StatInfoTemplate();
        // The template's ID is reserved from results before any stat is read, so it is taken even
        // if the template is never added.
        template.setContainerID(results.getFreeID());
        template.name = entityName;
        template.setId(entityCode);
        if(ya.hasKey("stats")) {
            List stats = ya.getList("stats");
            Gdx.app.log("debug", "parse stats");
            NodeMapContainer<StatInfo> statInfos = new NodeMapContainer<StatInfo>();
            for(Object statMapObject: stats){
                @SuppressWarnings("unchecked")
                Map<String, String> statMap = (Map<String, String>) statMapObject;
                StatInfo stat = new StatInfo();
                stat.name = statMap.get("name");
                stat.setId(statMap.get("id"));
                stat.setContainerID(statInfos.getFreeID());
                statInfos.add(stat);

                Gdx.app.log("debug", "Added template stat: " + stat.name);
                template.statList = statInfos;
            }
            Gdx.app.log("debug", "Added template: " + template.name);
            // Only documents with a "stats" key reach results; for any other, the template is
            // built and then dropped.
            results.add(template);
        }



    }
}
