package pyramide9.datamodel.items;

import java.util.ArrayList;
import java.util.List;

import pyramide9.archetypes.rpg.model.ActionsBonusSet;
import pyramide9.archetypes.rpg.model.ValueSet;
import pyramide9.datamodel.ActionInfo;
import pyramide9.datamodel.GroupInfo;
import pyramide9.datamodel.StatInfo;
import pyramide9.datamodel.creature.combat.CombatInfo;
import pyramide9.objects.DataNode;
import pyramide9.objects.groovy.GroovyPyramideScript;
import pyramide9.primitives.Int;

/**
 * Model of an item kind. combatInfo is null for items that give no combat stats.
 */
public class ItemInfo extends DataNode {

	public ItemGroupInfo itemGroupInfo;
	public GroupInfo itemSubGroupInfo;
	public ActionsBonusSet actionsBonusSet;
	public GroovyPyramideScript invokeEffectScript;
	public GroovyPyramideScript pickupEffectScript;
	public boolean consumedOnUse;
	public Int maxHp = new Int(0);
	public boolean stackable;
	public List<ActionInfo> effectsOnHit = new ArrayList<>();
	public List<ActionInfo> possibleActions = new ArrayList<>();
	public ValueSet<StatInfo> values = new ValueSet<>();
	public ValueSet<DataNode> craftingIngredients = new ValueSet<>();
	public CombatInfo combatInfo;

	/**
	 * The subgroup's default action when it has one, else the group's; null when neither is set.
	 */
	public ActionInfo getDefaultAction() {
		if (itemSubGroupInfo != null && itemSubGroupInfo.defaultAction != null) {
			return itemSubGroupInfo.defaultAction;
		}
		if (itemGroupInfo != null) {
			return itemGroupInfo.defaultAction;
		}
		return null;
	}

}
