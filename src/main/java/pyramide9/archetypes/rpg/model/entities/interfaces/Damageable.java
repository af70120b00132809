/*
 * Something with hit points that can be damaged or healed, each with a penetration value.
 */
package pyramide9.archetypes.rpg.model.entities.interfaces;

import pyramide9.primitives.Int;

public interface Damageable {

	Int getHp();
	
	void damage(int value, int penetration);
	void heal(int value, int penetration);
	
}
