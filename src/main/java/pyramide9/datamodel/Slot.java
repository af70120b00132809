/*
 * Wraps a single item of type T behind the SlotAspect interface, and only the item itself is
 * stored. Metadata and compatible groups are not kept: their getters return null and their setters
 * do nothing. isItemCompatible returns false for every element, and isEmpty is true exactly while
 * the item is null.
 */
package pyramide9.datamodel;

import java.util.Set;

import pyramide9.archetypes.rpg.aspects.interfaces.MetadataAspect;
import pyramide9.archetypes.rpg.aspects.interfaces.SlotAspect;

public class Slot<T> implements SlotAspect<T>  {

	public Slot(T value) {

		this.value = value;
	}

	public Slot() {

		value = null;
	}

	public T value;

	@Override
	public MetadataAspect getMetadata() {
		return null;
	}

	@Override
	public void setMetadata(MetadataAspect d) {

	}

	@Override
	public boolean isItemCompatible(T element) {
		return false;
	}

	@Override
	public Set<String> getCompatibleGroups() {
		return null;
	}

	@Override
	public void addCompatibleGroup(String compatibleGroup) {

	}

	@Override
	public T getItem() {
		return value;
	}

	@Override
	public void setItem(T item) {
		value = item;

	}

	@Override
	public boolean isEmpty() {
		return (value == null);
	}

	@Override
	public String toString() {

		// Throws NullPointerException when the slot is empty, since getItem then returns null.
		return (getItem().toString());
	}

}
