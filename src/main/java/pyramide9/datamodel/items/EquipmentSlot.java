/*
 * Slot entity that copies its container ID and string ID from its slot info. It holds at most one
 * equipped item, which unequip moves into a given inventory.
 */
package pyramide9.datamodel.items;

import pyramide9.mvc2.model.EntityModel;

public class EquipmentSlot extends EntityModel {
				public EquipmentSlotInfo slotInfo;
				public Item equippedItem = null;

				public EquipmentSlot(EquipmentSlotInfo setInfo) {
								setContainerID(setInfo.getContainerID());
								setId(setInfo.getId());
								slotInfo = setInfo;
				}

				/**
				 * The current item, if any, goes to the inventory before the new one is set.
				 */
				public void equip(Item item, Inventory inventory) {
								unequip(inventory);
								equippedItem = item;
				}

				public void unequip(Inventory toInventory) {
								if (equippedItem != null){
												toInventory.items.add(equippedItem);
												equippedItem = null;
								}
				}

				public boolean hasEquippedItem(){
								return equippedItem != null;
				}

				@Override
				public String getExtendedName() {
								if (hasEquippedItem()){
												return getName() + ": " + equippedItem.getName();
								} else {
												return getName() + ": ";
								}
				}
}
