/*
 * Lets an entity expose and replace both its general bonus set and its per-action bonus set.
 */
package pyramide9.archetypes.rpg.model.entities.interfaces;

import pyramide9.archetypes.rpg.model.ActionsBonusSet;
import pyramide9.archetypes.rpg.model.BonusSet;

public interface BonusOwner {
	BonusSet getBonusSet();
	ActionsBonusSet getActionsBonusSet();
	
	void setBonusSet(BonusSet set);
	void setActionsBonusSet(ActionsBonusSet set);
}
