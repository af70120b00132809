/*
 * Node and tagged entity that also carries an integer UID, both readable and settable.
 */
package pyramide9.archetypes.rpg.aspects.interfaces;

import pyramide9.objects.NodeInterface;
import pyramide9.objects.TaggedEntity;

public interface MetadataAspect extends NodeInterface, TaggedEntity {

	public int getUID();

	public void setUID(int uid);

}
