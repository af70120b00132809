package pyramide9.archetypes.rpg.aspects.impl;

import pyramide9.archetypes.rpg.model.entities.interfaces.Damageable;
import pyramide9.primitives.Int;

/**
 * Holds hit points as shared Int objects; damage and heal change hp in place, heal up to maxHp.
 */
public class DamageableAspect implements Damageable {

	public Int hp;
	public Int maxHp;

	@Override
	public Int getHp() {
		return hp;
	}

	@Override
	public void damage(int damageAmount, int damageType) {
		this.hp.decrease(damageAmount);
	}

	@Override
	public void heal(int healAmount, int healType) {
		this.hp.increase(healAmount);
		if (this.hp.value > this.maxHp.value)
			this.hp.value = this.maxHp.value;
	}

}
