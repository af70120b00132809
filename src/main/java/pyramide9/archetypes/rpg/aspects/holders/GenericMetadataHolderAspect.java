/*
 * Keeps a metadata aspect that starts as a new GenericMetadataAspect and can be replaced with
 * setMetadata. The getter returns whichever aspect is current.
 */
package pyramide9.archetypes.rpg.aspects.holders;

import pyramide9.archetypes.rpg.aspects.impl.GenericMetadataAspect;
import pyramide9.archetypes.rpg.aspects.interfaces.MetadataAspect;

public class GenericMetadataHolderAspect implements MetadataHolderAspect {

    @Override
    public MetadataAspect getMetadata() {
        return metadata;
    }

    private MetadataAspect metadata = new GenericMetadataAspect();

    @Override
    public void setMetadata(MetadataAspect metadata) {
        this.metadata = metadata;
    }
}
