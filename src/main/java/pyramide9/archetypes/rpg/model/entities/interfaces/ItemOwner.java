/*
 * Gives an entity an inventory and an equipment set, each readable and replaceable.
 */
package pyramide9.archetypes.rpg.model.entities.interfaces;

import pyramide9.datamodel.items.Equipment;
import pyramide9.datamodel.items.Inventory;

public interface ItemOwner {
	Inventory getInventory();
	Equipment getEquipment();
	void setInventory(Inventory entity);
	void setEquipment(Equipment entity);
}
