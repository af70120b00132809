package pyramide9.objects;

import java.util.ArrayList;
import java.util.List;

import pyramide9.mvc2.model.EntityModel;

/**
 * Loaded game data node. Name, group, rating and tags are public fields that the loaders fill;
 * id, container ID (-1 by default) and custom values come from the entity's metadata.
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
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getExtendedName() {
		return getName();
	}

	@Override
	public String getGroup() {
		return group;
	}

	@Override
	public void setGroup(String group) {
		this.group = group;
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
