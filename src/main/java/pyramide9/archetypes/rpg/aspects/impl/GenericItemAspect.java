/*
 * Item wrapper that pairs an ItemInfo record with an inventory aspect whose amount starts at one.
 * Setting non-null info rebuilds the inventory aspect's metadata from the info's fields, so the
 * item's inventory identity follows the last info set.
 */
package pyramide9.archetypes.rpg.aspects.impl;

import pyramide9.archetypes.rpg.aspects.interfaces.ItemAspect;
import pyramide9.datamodel.items.ItemInfo;

public class GenericItemAspect implements ItemAspect {
	
	private InventoryItemAspect inventoryItemAspect = new GenericInventoryItemAspect();
	private ItemInfo itemInfo;
	
	public GenericItemAspect() {
		inventoryItemAspect.setAmount(1);
	}
	
	public GenericItemAspect(ItemInfo info) {
		// Chaining to the no-argument constructor sets the amount to one before any metadata is
		// built.
		this();
		setItemInfo(info);
	}

	public InventoryItemAspect getInventoryItemAspect() {
		return inventoryItemAspect;
	}

	public void setInventoryItemAspect(InventoryItemAspect inventoryItemAspect) {
		this.inventoryItemAspect = inventoryItemAspect;
	}

	public ItemInfo getItemInfo() {
		return itemInfo;
	}

	/**
	 * The inventory aspect's metadata answers the info's id, name, container ID and group.
	 */
	public void setItemInfo(ItemInfo itemInfo) {
		this.itemInfo = itemInfo;
		// Null info is stored, but the previous metadata on the inventory aspect is left in place.
		if (itemInfo != null) {
			GenericMetadataAspect metadata = new GenericMetadataAspect();
			metadata.setId(itemInfo.getId());
			metadata.setName(itemInfo.getName());
			metadata.setContainerID(itemInfo.getContainerID());
			metadata.setGroup(itemInfo.getGroup());
			inventoryItemAspect.setMetadata(metadata);
		}
	}

}
