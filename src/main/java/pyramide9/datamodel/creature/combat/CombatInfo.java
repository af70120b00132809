package pyramide9.datamodel.creature.combat;

/**
 * Combat data of an item.
 */
public class CombatInfo {

	public CombatStatsInfo combatStatsInfo;

}
