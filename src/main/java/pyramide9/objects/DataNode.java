package pyramide9.objects;

import java.util.ArrayList;
import java.util.List;

import pyramide9.archetypes.rpg.aspects.impl.GenericMetadataAspect;
import pyramide9.mvc2.model.EntityModel;

/**
 * Loaded game data node. Name, group, rating and tags are public fields that the loaders fill;
 * its metadata answers that name and group, and holds the id, container ID (-1 by default) and
 * custom values.
 */
public class DataNode extends EntityModel {

	public String name;
	public String description;
	public int rating;
	public String group = "";
	/**
	 * -1 means no group.
	 */
	public int groupID = -1;
	public String subGroup;
	public List<String> tags = new ArrayList<>();

	public DataNode() {
		super();
		setMetadata(new GenericMetadataAspect() {
			@Override
			public String getName() {
				return DataNode.this.name != null ? DataNode.this.name : getId();
			}

			@Override
			public void setName(String name) {
				DataNode.this.name = name;
			}

			@Override
			public String getGroup() {
				return DataNode.this.group;
			}

			@Override
			public void setGroup(String group) {
				DataNode.this.group = group;
			}
		});
	}

	@Override
	public List<String> getTags() {
		return tags;
	}

	@Override
	public int getRating() {
		return rating;
	}

	@Override
	public boolean hasTag(String tag) {
		return tags.contains(tag);
	}

	@Override
	public void outputTags() {
		System.out.println("tags of " + getId() + ": " + tags);
	}
}
