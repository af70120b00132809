/*
 * Builds one ListOfNodes per parsed YAML document. Each map under "entries" becomes a Numeric that
 * pairs its "id" with an integer "value". The list then takes the code, name and description the
 * base loader read, and is appended to results.
 */
package pyramide9.datamodel.loaders;

import java.util.Map;

import pyramide9.datamodel.items.ListOfNodes;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.Numeric;

public class NodeSetLoader extends DataNodeLoader<ListOfNodes> {

    public NodeSetLoader(String fromPath){
        super(fromPath);
        setWildcardFileExtension("set");
    }

    @Override
    protected void parseYaml(Object o) {
        super.parseYaml(o);
        ListOfNodes listOfNodes = new ListOfNodes();
        if(ya.hasKey("entries")){
            ya.getList("entries");
            for(Object propertyMap: ya.list){
                Map<String, Object> map = (Map<String, Object>) propertyMap;
                String key = (String) map.get("id");
                // A missing "value" leaves 0. A present one must be an Integer, since the cast
                // from Object to int unboxes it.
                int value = 0;
                if(map.containsKey("value")){
                    value = (int) map.get("value");

                }
                listOfNodes.entries.add(new Numeric(key, value));
            }
        }
        listOfNodes.setId(entityCode);
        listOfNodes.name = entityName;
        listOfNodes.description = entityDescription;

        results.add(listOfNodes);

    }
}
