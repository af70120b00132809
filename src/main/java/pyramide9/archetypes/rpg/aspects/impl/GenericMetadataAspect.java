/*
 * Stores each MetadataAspect value in its own field and hands it back as stored, with no checks or
 * copying. getTags returns the live list itself, so tags added through it are the ones that hasTag
 * and outputTags see.
 */
package pyramide9.archetypes.rpg.aspects.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pyramide9.archetypes.rpg.aspects.interfaces.MetadataAspect;

/**
 * Plain metadata bean: id, name, group, container ID (-1 = none), UID, rating, tags and custom
 * integer values by code.
 */
public class GenericMetadataAspect implements MetadataAspect {

	private String id;
	private String name;
	/**
	 * Starts non-null, so getGroup never returns null until setGroup is given null.
	 */
	private String group = "";
	private int containerID = -1;
	private int uid;
	private int rating;
	private List<String> tags = new ArrayList<>();
	private Map<String, Integer> customValues = new HashMap<>();

	public GenericMetadataAspect() {
	}

	@Override
	public int getUID() {
		return uid;
	}

	@Override
	public void setUID(int uid) {
		this.uid = uid;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public int getContainerID() {
		return containerID;
	}

	@Override
	public void setContainerID(int containerID) {
		this.containerID = containerID;
	}

	/**
	 * Falls back to the id while no name is set.
	 */
	@Override
	public String getName() {
		return name != null ? name : id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getExtendedName() {
		// Adds nothing to getName, so it falls back to the id the same way.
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
	public boolean hasTag(String tag) {
		// Matches through List.contains, which uses String.equals, so the match is exact and
		// case-sensitive.
		return tags.contains(tag);
	}

	@Override
	public List<String> getTags() {
		return tags;
	}

	@Override
	public int getRating() {
		return rating;
	}

	/**
	 * An unknown code gives 0.
	 */
	@Override
	public int getCustomValue(String code) {
		return customValues.getOrDefault(code, 0);
	}

	public void setCustomValue(String code, int value) {
		// Replaces any earlier value for the same code.
		customValues.put(code, value);
	}

	@Override
	public void outputTags() {
		// Goes to standard output rather than the Gdx log; a null id prints as "null".
		System.out.println("tags of " + id + ": " + tags);
	}
}
