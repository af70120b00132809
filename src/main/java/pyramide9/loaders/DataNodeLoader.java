package pyramide9.loaders;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.List;

import pyramide9.archetypes.common.loaders.AbstractLoader;
import pyramide9.archetypes.rpg.aspects.impl.GenericMetadataAspect;
import pyramide9.datamodel.GroupInfo;
import pyramide9.objects.DataNode;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.objects.groovy.GroovyPyramideScript;

/**
 * NodeLoader for DataNode entities: reads name, description and rating of every node, and offers
 * helpers for tags, groups, custom fields and the file-wide "globaltags", "globalreqs" and
 * "globaleffects" lists, which apply until the end of the file they appear in.
 */
public class DataNodeLoader<T extends DataNode> extends NodeLoader<T> implements AbstractLoader<T> {

	protected String entityName;
	protected String entityDescription;
	protected int entityRating;
	protected List<String> globalTags = new ArrayList<>();
	protected List<GroovyPyramideScript> globalReqs = new ArrayList<>();
	protected List<GroovyPyramideScript> globalEffects = new ArrayList<>();

	/**
	 * The path is set later by the subclass.
	 */
	public DataNodeLoader() {
		super(null);
	}

	public DataNodeLoader(String fromPath) {
		super(fromPath);
	}

	public DataNodeLoader(String fromPath, TextureAtlas atlas) {
		super(fromPath);
		ya.atlas = atlas;
	}

	@Override
	protected void parseFile(String content) {
		globalTags.clear();
		globalReqs.clear();
		globalEffects.clear();
		super.parseFile(content);
	}

	@Override
	protected void parseYaml(Object node) {
		super.parseYaml(node);
		entityName = ya.getString("name");
		entityDescription = ya.getString("description");
		entityRating = ya.hasKey("rating") ? ya.getInteger("rating") : 0;
	}

	public void fillGlobalTags() {
		if (ya.hasKey("globaltags")) {
			for (Object tag : ya.getList("globaltags")) {
				globalTags.add(String.valueOf(tag));
			}
		}
	}

	public void fillGlobalReqs() {
		if (ya.hasKey("globalreqs")) {
			for (Object source : ya.getList("globalreqs")) {
				globalReqs.add(new GroovyPyramideScript(String.valueOf(source)));
			}
		}
	}

	public void fillGlobalEffects() {
		if (ya.hasKey("globaleffects")) {
			for (Object source : ya.getList("globaleffects")) {
				globalEffects.add(new GroovyPyramideScript(String.valueOf(source)));
			}
		}
	}

	/**
	 * Adds the node's "tags" and the global tags to the entity, skipping tags it already has.
	 */
	public void setTags(DataNode node) {
		List<String> tags = new ArrayList<>();
		if (ya.hasKey("tags")) {
			for (Object tag : ya.getList("tags")) {
				tags.add(String.valueOf(tag));
			}
		}
		tags.addAll(globalTags);
		for (String tag : tags) {
			if (!node.tags.contains(tag)) {
				node.tags.add(tag);
			}
		}
	}

	/**
	 * Sets group ("" when absent), subGroup and groupID, which is -1 without a container or when
	 * the group code is not in it.
	 */
	public void setGroup(DataNode node, NodeMapContainer<GroupInfo> groups) {
		node.group = ya.hasKey("group") ? ya.getString("group") : "";
		node.subGroup = ya.getString("subgroup");
		if (groups != null && groups.containsWithCode(node.group)) {
			node.groupID = groups.getByCode(node.group).getContainerID();
		} else {
			node.groupID = -1;
		}
	}

	/**
	 * Stores on the node's metadata the value of every int custom code registered with the
	 * container that this YAML node sets.
	 */
	public void parseCustomFields(NodeMapContainer<?> results, DataNode node) {
		for (String code : results.customValuesInt) {
			if (ya.hasKey(code)) {
				((GenericMetadataAspect) node.getMetadata()).setCustomValue(code, ya.getInteger(code));
			}
		}
	}
}
