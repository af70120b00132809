/*
 * Contract for an item that pairs a descriptive ItemInfo with the InventoryItemAspect used to
 * count and identify it in inventories.
 */
package pyramide9.archetypes.rpg.aspects.interfaces;

import pyramide9.archetypes.rpg.aspects.impl.InventoryItemAspect;
import pyramide9.datamodel.items.ItemInfo;

public interface ItemAspect {

	public abstract InventoryItemAspect getInventoryItemAspect();

	public abstract void setInventoryItemAspect(InventoryItemAspect inventoryItemAspect);

	public abstract ItemInfo getItemInfo();

	public abstract void setItemInfo(ItemInfo itemInfo);

}
