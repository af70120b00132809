/*
 * Holds a weapon's CombatStatsInfo and hands it out through a getter.
 */
package pyramide9.archetypes.rpg.aspects;

import pyramide9.datamodel.creature.combat.CombatStatsInfo;

public class WeaponAspect {

    private CombatStatsInfo combatStatsInfo;

    public CombatStatsInfo getCombatStatsInfo() {
        return combatStatsInfo;
    }
}
