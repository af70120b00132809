/*
 * Gives an entity a resource set whose entries are one DataNode subtype.
 */
package pyramide9.archetypes.rpg.model.entities.interfaces;

import pyramide9.archetypes.rpg.model.ValueSet;
import pyramide9.objects.DataNode;

public interface ResourceOwner<t extends DataNode> {
	ValueSet<t> getResources();
	void setResources(final ValueSet<t> resources);
}
