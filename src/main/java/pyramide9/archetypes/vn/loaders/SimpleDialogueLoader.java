/*
 * Builds one SimpleDialogue per parsed YAML source and adds it to the results container under a
 * free ID. The text key holds a list of maps, and each map's text value becomes a line, in list
 * order, through addLine. Image keys are recognised but add nothing here.
 */
package pyramide9.archetypes.vn.loaders;

import com.badlogic.gdx.Gdx;

import java.util.Map;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.vn.model.SimpleDialogue;
import pyramide9.datamodel.GroupInfo;
import pyramide9.loaders.NodeLoader;
import pyramide9.objects.containers.NodeMapContainer;

public class SimpleDialogueLoader extends NodeLoader<SimpleDialogue> {

	public SimpleDialogueLoader() {
		super(GameModelDataProvider.getPathToAssets().resolve("model-texts").toString());
		wildcardFileExtension.add("tex");
	}

	public SimpleDialogueLoader(String fromPath) {
		super(fromPath);
		wildcardFileExtension.add("tex");

	}

	public NodeMapContainer<GroupInfo> groups;

	@Override
	protected void parseYaml(Object data) {
		super.parseYaml(data);

		parseDefinitions(results);

		SimpleDialogue dialogue = new SimpleDialogue();
		dialogue.setContainerID(results.getFreeID());
		dialogue.setId(entityCode);

		if (ya.hasKey("text")) {
			ya.getList("text");
			for (Object d : ya.list) {
				// Each list item must be a Map and its text value a String, or the casts throw
				// ClassCastException.
				Map<String, Object> map = (Map<String, Object>) d;

				if (map.containsKey("text")) {
					dialogue.addLine(((String) map.get("text")));
				}
				
				if (map.containsKey("image")) {

				}
			}
		}

		// добавим диалог
		Gdx.app.log("debug", "Added choice: " + dialogue.toString());
		results.add(dialogue);
	}

}
