/*
 * Turns YAML item definitions into ItemInfo templates. Each parse sets identity and group,
 * resolves the item group and subgroup, attaches an ActionsBonusSet, and applies definitions,
 * custom fields and tags. It then reads optional keys for bonuses, scripts, flags, combat numbers,
 * hp, effects, stats, crafting ingredients and possible actions. The group, action and stat
 * containers come from setup, which must run before loading. Unknown action codes raise an
 * exception through requireNonNull, while unknown stat codes are skipped.
 */
package pyramide9.datamodel.loaders;

import java.nio.file.Paths;
import java.util.Map;
import java.util.Objects;

import pyramide9.archetypes.common.loaders.AbstractLoader;
import pyramide9.archetypes.rpg.model.ActionsBonusSet;
import pyramide9.datamodel.ActionInfo;
import pyramide9.datamodel.GroupInfo;
import pyramide9.datamodel.StatInfo;
import pyramide9.datamodel.creature.combat.CombatInfo;
import pyramide9.datamodel.creature.combat.CombatStatsInfo;
import pyramide9.datamodel.items.ItemGroupInfo;
import pyramide9.datamodel.items.ItemInfo;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.objects.groovy.GroovyPyramideScript;

public class ItemLoader extends DataNodeLoader<ItemInfo> implements
		AbstractLoader<ItemInfo> {

	protected ItemInfo item;

	// configured fields
	private NodeMapContainer<ItemGroupInfo> itemGroups;
	private NodeMapContainer<GroupInfo> itemGroupsAsGroupInfo;
	private NodeMapContainer<ActionInfo> allActions;
	private NodeMapContainer<StatInfo> itemStats;

	/**
	 * Item groups are copied into a GroupInfo container so that setGroup, which takes GroupInfo,
	 * can resolve them.
	 */
	public void setup(String fromPath, NodeMapContainer<ItemGroupInfo> allItemGroups, NodeMapContainer<ActionInfo> actions, NodeMapContainer<StatInfo> setItemStats) {
		this.itemGroups = allItemGroups;
		if (this.itemGroups != null) {
			this.itemGroupsAsGroupInfo = new NodeMapContainer<GroupInfo>();
			this.itemGroupsAsGroupInfo.addAll(itemGroups);
		}
		this.allActions = actions;
		this.itemStats = setItemStats;
		this.path = Paths.get(fromPath);
	}
	
	/**
	 * This constructor sets no path or containers; setup must be called before the loader is used.
	 */
	public ItemLoader() {
		this.setWildcardFileExtension("items");
	}

	public ItemLoader(String fromPath, NodeMapContainer<ItemGroupInfo> allItemGroups, NodeMapContainer<ActionInfo> actions, NodeMapContainer<StatInfo> setItemStats) {
		super(fromPath);
		setup(fromPath, allItemGroups, actions, setItemStats);
		this.setWildcardFileExtension("items");
	}
	
	@Override
	public void parseYaml(Object o) {
		super.parseYaml(o);
		
		item = new ItemInfo();
		item.setContainerID(results.getFreeID());

		item.name = this.entityName;
		item.setId(this.entityCode);
		item.rating = this.entityRating;
		item.description = this.entityDescription;

		setGroup(item, itemGroupsAsGroupInfo);
		// The item's group must exist in itemGroups, or the subgroup lookup below fails.
		item.itemGroupInfo = itemGroups.getByCode(item.group);
		item.itemSubGroupInfo = item.itemGroupInfo.subGroups.getByCode(item.subGroup);

		itemGroups.getByCode(item.group);
		
		// Each item gets its own bonus set, built over all known actions.
		item.actionsBonusSet = new ActionsBonusSet(allActions);

		parseDefinitions(results);
		parseCustomFields(results,item);
		
		fillGlobalTags();
		setTags(item);
		
		if (ya.hasKey("actionbonuses")) {
			ya.getList("actionbonuses");
			for (Object entry : ya.list) {
				// Each entry has the form "actionCode bonusName delta". For example, "slash damage
				// 2" applies +2 to the "damage" bonus of action "slash".
				String actionCode = ((String)entry).split(" ")[0];
				String bonusName = ((String)entry).split(" ")[1];
				String delta = ((String)entry).split(" ")[2];
				item.actionsBonusSet.getBonusSet(Objects.requireNonNull(allActions.getByCode(actionCode))).applyDeltaToBonus(bonusName, Integer.parseInt(delta));
			}
		}
		if (ya.hasKey("invokeeffects"))
			item.invokeEffectScript = new GroovyPyramideScript(
					ya.getString("invokeeffects"));
		if (ya.hasKey("consumed"))
			item.consumedOnUse = ya.getBoolean("consumed");
		if (ya.hasKey("stackable"))
			item.stackable = ya.getBoolean("stackable");
		if (ya.hasKey("combat")) {
			// "combat" maps damage, accuracy and defense to the weapon's numbers.
			Map<?, ?> combat = ya.getMap("combat");
			item.combatInfo = new CombatInfo();
			item.combatInfo.combatStatsInfo = new CombatStatsInfo();
			// A missing combat number defaults to 0.
			item.combatInfo.combatStatsInfo.damage = (Integer) Objects.requireNonNullElse(combat.get("damage"), 0);
			item.combatInfo.combatStatsInfo.accuracy = (Integer) Objects.requireNonNullElse(combat.get("accuracy"), 0);
			item.combatInfo.combatStatsInfo.defense = (Integer) Objects.requireNonNullElse(combat.get("defense"), 0);
		}
		if (ya.hasKey("hp")) {
			// This writes the template's maxHp, which an Item built from it copies when it is
			// constructed.
			item.maxHp.value = ya.getInteger("hp");
		}
		if(ya.hasKey("pickupeffects"))
			item.pickupEffectScript = new GroovyPyramideScript(
					ya.getString("pickupeffects"));
		if (ya.hasKey("effects")) {
			ya.getList("effects");
			for (Object entry : ya.list) {
				String s = (String) entry;
				item.effectsOnHit.add(Objects.requireNonNull(allActions.getByCode(s)));
			}
		}
		 if (ya.hasKey("stats")) {
		        ya.getList("stats");
		        for (Object entry : ya.list) {
		            String statCode = ((String)entry).split(" ")[0];
		            String statValue = ((String)entry).split(" ")[1];
					// Only codes present in itemStats are stored; any other code is dropped
					// without notice.
					if (itemStats.containsWithCode(statCode)) {
						item.values.setValue(statCode, Integer.parseInt(statValue));
					}
				}
			}
		if (ya.hasKey("ingredients")) {
			ya.getList("ingredients");
			for (Object entry : ya.list) {
				// Each entry has the form "code count". For example, "wood 2" requires 2 of the
				// ingredient with code "wood".
				String ingredientCode = ((String)entry).split(" ")[0];
				String count = ((String)entry).split(" ")[1];

				item.craftingIngredients.setValue(ingredientCode, Integer.parseInt(count));
			}
		}

		if (ya.hasKey("actions")) {
			ya.getList("actions");
			for (Object entry : ya.list) {
				String s = (String) entry;
				item.possibleActions.add(Objects.requireNonNull(allActions.getByCode(s)));
		}}
		results.add(item);		
	}	


}
