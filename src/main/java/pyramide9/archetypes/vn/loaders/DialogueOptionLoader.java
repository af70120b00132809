/*
 * Turns one parsed YAML map into a DialogueOption and appends it to the results container.
 * parseYaml runs the inherited parse and copies the text key. It wraps each string of the effects
 * and adjust lists, and the single activatereqs and displayreqs strings, in GroovyPyramideScript
 * objects. The option is then added under a free container ID. loadFromMap lets a caller choose
 * the target container, so options can be parsed straight from an in-memory map.
 */
package pyramide9.archetypes.vn.loaders;

import com.badlogic.gdx.Gdx;

import java.util.Map;

import pyramide9.archetypes.vn.model.DialogueOption;
import pyramide9.datamodel.GroupInfo;
import pyramide9.loaders.NodeLoader;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.objects.groovy.GroovyPyramideScript;

public class DialogueOptionLoader extends NodeLoader<DialogueOption> {

	public DialogueOptionLoader() {
		super(null);
		wildcardFileExtension.add("choices");
	}

	public DialogueOptionLoader(String fromPath,NodeMapContainer<GroupInfo> actionGroups) {
		super(fromPath);
		wildcardFileExtension.add("choices");
		groups = actionGroups;

	}

	public NodeMapContainer<GroupInfo> groups;

	@Override
	protected void parseYaml(Object data) {
		super.parseYaml(data);

		parseDefinitions(results);

		DialogueOption choice = new DialogueOption();
		// The container ID comes from results, so results must be set before parseYaml runs;
		// loadFromMap sets it. entityCode becomes the option's id.
		choice.setContainerID(results.getFreeID());
		choice.setId(entityCode);

		if (ya.hasKey("text")) {
			choice.setText(ya.getString("text"));
		}

		if (ya.hasKey("effects")) {
			// getList fills ya.list, which the loop then walks. Each entry must be a String, or
			// the cast throws ClassCastException.
			ya.getList("effects");
			for (Object e : ya.list) {
				String effect = (String) e;
				choice.effects.add(new GroovyPyramideScript(effect));
				Gdx.app.log("debug","Added effect: "+effect);
			}
		}
		if (ya.hasKey("activatereqs")) {
			choice.reqsToActivate.add(new GroovyPyramideScript(ya.getString("activatereqs")));
		}

		if (ya.hasKey("displayreqs")) {
			choice.reqsToDisplay.add(new GroovyPyramideScript(ya.getString("displayreqs")));
		}

		if (ya.hasKey("adjust")) {
			ya.getList("adjust");
			for (Object v : ya.list) {
				final String s = (String) v;
				choice.evalScript.add(new GroovyPyramideScript(s));
			}
		}

		// добавим вариант ответа
		Gdx.app.log("debug", "Added choice: " + choice.toString());
		results.add(choice);
	}

	public NodeMapContainer<DialogueOption> loadFromMap(NodeMapContainer<DialogueOption> toResults,Map fromMap) {
		// Swaps in the caller's container, so the new option lands there and that same container
		// is returned.
		this.results = toResults;
		
		parseYaml(fromMap);
		
		return results;
	};
}
