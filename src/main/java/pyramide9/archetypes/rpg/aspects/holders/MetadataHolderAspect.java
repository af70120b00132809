/*
 * Contract for reading and replacing an object's metadata aspect.
 */
package pyramide9.archetypes.rpg.aspects.holders;

import pyramide9.archetypes.rpg.aspects.interfaces.MetadataAspect;

public interface MetadataHolderAspect {

    MetadataAspect getMetadata();

    void setMetadata(MetadataAspect metadata);
}
