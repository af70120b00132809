package pyramide9.datamodel.creature.combat;

/**
 * Combat numbers of a weapon or of the sum of equipped items.
 */
public class CombatStatsInfo {

	public int damage;
	public int accuracy;
	public int defense;

	public void reset() {
		damage = 0;
		accuracy = 0;
		defense = 0;
	}

	/**
	 * Adds the other stats' numbers to these.
	 */
	public void applyDelta(CombatStatsInfo delta) {
		damage += delta.damage;
		accuracy += delta.accuracy;
		defense += delta.defense;
	}

}
