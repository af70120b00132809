/*
 * Builds GroovyActionInfo entries from YAML files with the "actions" extension. Each parse creates
 * a fresh action and fills its identity and group. It then adds the global tags, requirements and
 * effects, and finally reads optional keys for timing, effect maps, resource costs, scripts, stat
 * adjustments and target type. The action field holds the entry being built during a parse, and
 * initNewAction is where that instance gets created.
 */
package pyramide9.datamodel.loaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Map;

import pyramide9.archetypes.common.loaders.AbstractLoader;
import pyramide9.datamodel.ActionEffect;
import pyramide9.datamodel.ActionInfo;
import pyramide9.datamodel.GroovyActionInfo;
import pyramide9.datamodel.GroupInfo;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.objects.groovy.GroovyPyramideScript;

public class GroovyActionLoader extends DataNodeLoader<GroovyActionInfo> implements AbstractLoader<GroovyActionInfo> {

    public NodeMapContainer<GroupInfo> groups;
    protected GroovyActionInfo action;

	public GroovyActionLoader(String fromPath, TextureAtlas setAtlas, NodeMapContainer<GroupInfo> actionGroups) {
		super(fromPath, setAtlas);
		this.setWildcardFileExtension("actions");
		this.groups = actionGroups;
	}
	
	/**
	 * Protected and called once per parse, so a subclass can return a different GroovyActionInfo
	 * instance.
	 */
	protected void initNewAction() {
		action = new GroovyActionInfo();
	}

	@Override
	protected void parseYaml(Object o) {
		super.parseYaml(o);

		parseDefinitions(results);
		// The action is created after parseDefinitions has run and before parseCustomFields writes
		// into it.
		initNewAction();
		parseCustomFields(results,action);

		action.setContainerID(results.getFreeID());
		action.name = this.entityName;
		action.setId(this.entityCode);
		action.description = this.entityDescription;
		action.rating = this.entityRating;
	
		// With no group container, the action gets an empty group name and groupID -1.
		if (groups != null)
			setGroup(action, groups);
		else {
			action.group = "";
			action.groupID = -1;
		}

		fillGlobalTags();
		setTags(action);
		
		fillGlobalReqs();
		fillGlobalEffects();

		// Global requirements and effects are added first, so an entry's own "effects" script
		// comes after them.
		action.reqs.addAll(this.globalReqs);
		action.effects.addAll(this.globalEffects);
		
		if (ya.hasKey("time")) {
			action.time = ya.getInteger("time");
		}
		if (ya.hasKey("cooldown")) {
			action.cooldown = ya.getInteger("cooldown");
		}
		if (ya.hasKey("effectlist")) {
			ya.getList("effectlist");
			for (Object propertyMap : ya.list) {
				Map<String, Object> map = (Map<String, Object>) propertyMap;
				// The whole map is kept as the effect's properties; value must be an integer and
				// code a string.
				ActionEffect effect = new ActionEffect();
				action.actionEffects.add(effect);
				effect.properties = map;
				if (map.containsKey("value")) {
					effect.value = (Integer) map.get("value");
				}
				if (map.containsKey("code")) {
					effect.effectCode = (String) map.get("code");
				}

			}
		}

		if (ya.hasKey("resources_used")) {
			ya.getList("resources_used");
			for (Object propertyMap : ya.list) {
				Map<String, Object> map = (Map<String, Object>) propertyMap;
				// Each entry is a map with "id" and "value". For example, {id: mana, value: 5}
				// stores resourcesUsed["mana"] = 5.
				String key = (String)map.get("id");
				int value = (int)map.get("value");
				action.resourcesUsed.put(key, value);

			}
		}

		
		if (ya.hasKey("effects"))
			action.effects.add(new GroovyPyramideScript(ya.getString("effects")));
		if (ya.hasKey("diff"))
			action.difficultyScript = new GroovyPyramideScript(ya.getString("diff"));
		if (ya.hasKey("success"))
			action.successScript = new GroovyPyramideScript(ya.getString("success"));
		if (ya.hasKey("fail")) {
			action.failScript = new GroovyPyramideScript(ya.getString("fail"));
		}
		if (ya.hasKey("adjust")) {
			ya.getList("adjust");
			for (Object entry : ya.list) {
				// Each string becomes its own adjustment script, kept in list order.
				String s = (String) entry;
				action.statAdjustmentScript.add(new GroovyPyramideScript(s));
		}}
		if (ya.hasKey("target")) {
			String target = ya.getString("target");
			// The match is exact and case-sensitive; any other text leaves targetType at its
			// default.
			if (target.equals("self")) {
				action.targetType = ActionInfo.TargetType.SELF;
			}
			if (target.equals("single_opponent")) {
				action.targetType = ActionInfo.TargetType.SINGLE_OPPONENT;
			}
			if (target.equals("all_opponent")) {
				action.targetType = ActionInfo.TargetType.ALL_OPPONENT;
			}
			if (target.equals("single_ally")) {
				action.targetType = ActionInfo.TargetType.SINGLE_ALLIED;
			}
		}
		Gdx.app.log("debug", "Added action: " + action.toString());
		results.add(action);
	}
	

}
