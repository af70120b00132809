/*
 * Item inventory that can add items by container ID or by code, creating a new Item from a table
 * of all item infos when none is held. The no-argument constructor takes that table from the
 * shared game model data provider.
 */
package pyramide9.datamodel.items;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.rpg.model.ValueSet;
import pyramide9.objects.DataNode;
import pyramide9.objects.containers.NodeMapContainer;

public class Inventory extends GenericInventory<Item> {
				private final NodeMapContainer<ItemInfo> allItemInfo;

				public Inventory() {
								this.allItemInfo = GameModelDataProvider.instance().items;
				}

				public Inventory(NodeMapContainer<ItemInfo> allItemInfo) {
								this.allItemInfo = allItemInfo;
				}

				/**
				 * Adds to a held entry whether or not it is stackable; otherwise it creates an
				 * item from the info with that ID.
				 */
				public void addItemByID(int byID, int amount){
								if (hasItem(byID)){
												items.getByID(byID).amount += amount;
								} else {
												items.add(new Item(allItemInfo.getByID(byID), amount));
								}
				}

				/**
				 * Adds each entry of the value set by its code, using the entry's value as the
				 * amount.
				 */
				public void addAll(ValueSet<DataNode> itemList) {
								for (var ingredient : itemList.iterationList) {
												addItemByCode(ingredient.getId(), ingredient.value.value);
								}
				}

				/**
				 * Like addItemByID, but matches and looks up the info by code.
				 */
				public void addItemByCode(String byCode, int amount) {
								if (items.containsWithCode(byCode)){
												items.getByCode(byCode).amount += amount;
								} else {
												items.add(new Item(allItemInfo.getByCode(byCode), amount));
								}

				}
}
