/*
 * Slot that holds at most one item of type T, with a set of group names that decides what fits. An
 * empty set accepts anything; otherwise only items carrying metadata whose group is in the set are
 * accepted.
 */
package pyramide9.archetypes.rpg.aspects.impl;

import java.util.HashSet;
import java.util.Set;

import pyramide9.archetypes.rpg.aspects.holders.GenericMetadataHolderAspect;
import pyramide9.archetypes.rpg.aspects.holders.MetadataHolderAspect;
import pyramide9.archetypes.rpg.aspects.interfaces.MetadataAspect;
import pyramide9.archetypes.rpg.aspects.interfaces.SlotAspect;

public class GenericSlotAspect<T> extends GenericMetadataHolderAspect implements SlotAspect<T> {

	private T item;
	private Set<String> compatibleGroups = new HashSet<>();

	@Override
	public Set<String> getCompatibleGroups() {
		// The live set is returned, so changes made by a caller alter this slot's compatibility
		// rules.
		return compatibleGroups;
	}

	public void setCompatibleGroups(Set<String> compatibleGroups) {
		this.compatibleGroups = compatibleGroups;
	}

	@Override
	public void addCompatibleGroup(String compatibleGroup) {
		this.compatibleGroups.add(compatibleGroup);
	}

	@Override
	public boolean isItemCompatible(T item) {
		if (this.getCompatibleGroups().isEmpty()) {
			return true;
		}
		// Example: with groups {weapon}, an item whose metadata group is weapon passes, while an
		// item in group armor or an item without metadata fails.
		if (!this.getCompatibleGroups().isEmpty() && item instanceof MetadataHolderAspect) {
			MetadataAspect metadata = ((MetadataHolderAspect) item).getMetadata();
			return this.getCompatibleGroups().contains(metadata.getGroup());
		}
		return false;
	}

	@Override
	public T getItem() {
		return item;
	}

	@Override
	public void setItem(T item) {
		this.item = item;
	}

	@Override
	public boolean isEmpty() {
		return item == null;
	}

}
