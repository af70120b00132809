/*
 * Lets an entity hand out and replace its record of status changes.
 */
package pyramide9.archetypes.rpg.model.entities.interfaces;

import pyramide9.preui.layouts.StatusChanges;

public interface StatusTracking {
	StatusChanges getStatusChanges();
	void setStatusChanges(final StatusChanges changes);
}
