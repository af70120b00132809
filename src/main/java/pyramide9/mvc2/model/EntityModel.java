/*
 * Every NodeInterface and metadata-holder call on an entity is forwarded to the object in the
 * metadata field, which starts as a GenericMetadataAspect. Replacing that object with setMetadata
 * changes where id, group, tags, name, rating, custom values and container ID are read and
 * written, so it should happen before any of them are set.
 */
package pyramide9.mvc2.model;

import java.util.List;

import pyramide9.archetypes.rpg.aspects.holders.GenericMVCModelHolderAspect;
import pyramide9.archetypes.rpg.aspects.holders.MetadataHolderAspect;
import pyramide9.archetypes.rpg.aspects.impl.GenericMetadataAspect;
import pyramide9.archetypes.rpg.aspects.interfaces.MetadataAspect;
import pyramide9.objects.NodeInterface;

/**
 * Base of the game's entities: an MVC model holder whose node/tag methods all go through its own
 * metadata object. The container ID starts at -1 (no container ID). Entities compare by identity.
 */
public class EntityModel extends GenericMVCModelHolderAspect implements MetadataHolderAspect, NodeInterface {

	private MetadataAspect metadata = new GenericMetadataAspect();

	public EntityModel() {
	}

	@Override
	public MetadataAspect getMetadata() {
		return metadata;
	}

	@Override
	public void setMetadata(MetadataAspect metadata) {
		// The old object is dropped outright, so an id, container ID or custom value already
		// stored in it is not carried over to the new one.
		this.metadata = metadata;
	}

	@Override
	public void setContainerID(int containerID) {
		// These methods go through getMetadata() rather than the field, so a subclass that
		// overrides getMetadata redirects all of them at once.
		getMetadata().setContainerID(containerID);
	}

	@Override
	public int getContainerID() {
		return getMetadata().getContainerID();
	}

	@Override
	public String getId() {
		return getMetadata().getId();
	}

	@Override
	public void setId(String id) {
		getMetadata().setId(id);
	}

	@Override
	public String getGroup() {
		return getMetadata().getGroup();
	}

	@Override
	public void setGroup(String group) {
		getMetadata().setGroup(group);
	}

	@Override
	public boolean hasTag(String tag) {
		return getMetadata().hasTag(tag);
	}

	@Override
	public int getCustomValue(String code) {
		return getMetadata().getCustomValue(code);
	}

	@Override
	public String getExtendedName() {
		return getMetadata().getExtendedName();
	}

	@Override
	public String getName() {
		return getMetadata().getName();
	}

	@Override
	public void outputTags() {
		getMetadata().outputTags();
	}

	@Override
	public List<String> getTags() {
		return getMetadata().getTags();
	}

	@Override
	public int getRating() {
		return getMetadata().getRating();
	}
}
