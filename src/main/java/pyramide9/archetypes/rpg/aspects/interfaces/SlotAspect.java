/*
 * Contract for a metadata-carrying slot that holds one item of type TSlotItem and decides, by
 * compatible group names, which items it accepts.
 */
package pyramide9.archetypes.rpg.aspects.interfaces;

import java.util.Set;

import pyramide9.archetypes.rpg.aspects.holders.MetadataHolderAspect;

public interface SlotAspect<TSlotItem> extends MetadataHolderAspect {

	public boolean isItemCompatible(TSlotItem item);

	public Set<String> getCompatibleGroups();

	public void addCompatibleGroup(String compatibleGroup);

	public TSlotItem getItem();

	public void setItem(TSlotItem item);

	public boolean isEmpty();

}
