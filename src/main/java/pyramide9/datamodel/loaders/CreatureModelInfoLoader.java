/*
 * Builds CreatureModelInfo entries from YAML files with the "creatures" extension. Each parse
 * reads optional keys for hp, sight, speed, template, skills, equipment, actions, inventory items
 * and stats. Item codes are resolved through the item container given to each creature, and action
 * codes through the action container. Definitions and custom fields are applied last, and then the
 * creature is added to a CreatureInfoList.
 */
package pyramide9.datamodel.loaders;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Map;

import pyramide9.datamodel.ActionInfo;
import pyramide9.datamodel.creature.CreatureInfoList;
import pyramide9.datamodel.creature.CreatureModelInfo;
import pyramide9.datamodel.items.ItemInfo;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.containers.NodeMapContainer;

public class CreatureModelInfoLoader extends DataNodeLoader<CreatureModelInfo> {

	private NodeMapContainer<ItemInfo> items;
	private NodeMapContainer<ActionInfo> actions;
	
	public CreatureModelInfoLoader(String fromPath, NodeMapContainer<ItemInfo> setItems,
								    NodeMapContainer<ActionInfo> actions) {
		super(fromPath);
		// Results is replaced with a CreatureInfoList so that the cast in load() holds.
		results = new CreatureInfoList();
		this.setWildcardFileExtension("creatures");
		this.items = setItems;
		this.actions = actions;
	}

	@Override
	public CreatureInfoList load() {
		return (CreatureInfoList) super.load();
	}

	@Override
	public void parseYaml(Object o) {
		super.parseYaml(o);
		CreatureModelInfo creature = new CreatureModelInfo(this.entityName, this.entityCode, items);

		// Each key is optional; when it is absent the creature keeps the default that
		// CreatureModelInfo gives it.
		if (ya.hasKey("hp"))
			creature.hp = ya.getInteger("hp");

		if (ya.hasKey("sight"))
			creature.sightRange = ya.getInteger("sight");

		if (ya.hasKey("speed"))
			creature.speed = ya.getInteger("speed");

		if (ya.hasKey("template"))
			creature.templateID = ya.getString("template");
		
		if (ya.hasKey("skills")) {
			HashMap<String, Integer> skills = new HashMap<>();
			Map skillYaml = ya.getMap("skills");
			for (Object skillName : skillYaml.keySet()) {
				// Skill values must be YAML integers, or the cast fails.
				Integer skill = (Integer) skillYaml.get(skillName);
				skills.put((String)skillName, skill);
			}
			creature.skillList = skills;
		}
		if (ya.hasKey("equip")) {
			// getList fills ya.list, which the loop then reads, so the call must come first even
			// though its return value is ignored.
			ya.getList("equip");
			for (Object itemName : ya.list) {
				creature.equippedItems.addItemByCode((String)itemName, 1);
			}
		}

		if (ya.hasKey("actions")) {
			ya.getList("actions");
			for (Object actionName : ya.list) {
				// An unknown code is logged by getByCode and left out of the list.
				ActionInfo action = actions.getByCode((String)actionName);
				if (action != null)
					creature.actions.add(action);
			}
		}

		if (ya.hasKey("items")) {
			ya.getList("items");
			for (Object entry : ya.list) {
				// Each entry has the form "code count". For example, "potion 3" adds 3 of the item
				// with code "potion". An entry without a space fails on index 1.
				String code = ((String)entry).split(" ")[0];
				String count = ((String)entry).split(" ")[1];
				creature.getInventory().addItemByCode(code, Integer.parseInt(count));
			}
		}
		if (ya.hasKey("stats")) {
			Gdx.app.log("debug", "parse stats");
			Map<String, Integer> stats = new HashMap<>();
			Map statYaml = ya.getMap("stats");
			for (Object statName : statYaml.keySet()) {
				// Stat values must be YAML integers, like skills.
				Integer statValue = (Integer) statYaml.get(statName);
				stats.put((String)statName, statValue);
				Gdx.app.log("debug", "Added stat: " + (String) statName);
			}
			creature.statList = stats;
		}
		
		creature.name = this.entityName;
		// The free ID is taken just before this creature is added to results.
		creature.setContainerID(results.getFreeID());
		creature.rating = this.entityRating;
		fillGlobalTags();
		setTags(creature);
		
    	// This runs after the fixed keys, so definitions and custom fields are applied to a
    	// creature that is already filled in.
    	parseDefinitions(results);
    	parseCustomFields(results,creature);
		results.add(creature);
	}
}
