/*
 * Loads interaction definitions from files with the interaction extension. Each parsed YAML
 * document becomes one GenericInteraction with a free container ID, its entity code as id,
 * optional text, and dialogue options built from its choices list.
 */
package pyramide9.archetypes.rpg.loaders;

import com.badlogic.gdx.Gdx;

import java.util.Map;

import pyramide9.archetypes.rpg.model.interactions.GenericInteraction;
import pyramide9.archetypes.vn.loaders.DialogueOptionLoader;
import pyramide9.archetypes.vn.model.DialogueOption;
import pyramide9.datamodel.GroupInfo;
import pyramide9.loaders.NodeLoader;
import pyramide9.objects.containers.NodeMapContainer;

public class GenericInteractionLoader extends NodeLoader<GenericInteraction> {

	public NodeMapContainer<GroupInfo> groups;

	public GenericInteractionLoader(String fromPath) {
		super(fromPath);
		this.wildcardFileExtension.add("interaction");
	}

	@Override
	protected void parseYaml(Object o) {
		super.parseYaml(o);
		parseDefinitions(results);
		GenericInteraction interaction = new GenericInteraction();
		interaction.setContainerID(results.getFreeID());
		interaction.setId(entityCode);
		
		if (ya.hasKey("text")) {
			interaction.text = ya.getString("text");
		}
		
		if (ya.hasKey("choices")) {
			// The loop below reads ya.list rather than this call's return value, so it depends on
			// getList filling that field.
			ya.getList("choices");
			for (Object choice : ya.list) {
				Map dialogueOptionMap = (Map)choice;
				// Each choice map gets its own container and loader, and whatever options the
				// loader puts in the container are appended to the interaction's options.
				NodeMapContainer<DialogueOption> choices = new NodeMapContainer<>();
				DialogueOptionLoader loader = new DialogueOptionLoader();
				loader.loadFromMap(choices, dialogueOptionMap);
				interaction.options.addAll(choices);
			}
		}
		Gdx.app.log("debug", "Added interaction: " + interaction.toString());
		results.add(interaction);
	}

}
