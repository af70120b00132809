/*
 * Inventory of plain items, each with a public amount field, held in a container looked up by
 * container ID and by code. add and passItem merge stackable items into held entries, and remove
 * and decreaseItemAmount take amounts off and drop entries that run out. Crafting checks and
 * spendItems work against an ingredient value set keyed by item code. An attached StatusChanges
 * object is cleared by trackChanges.
 */
package pyramide9.datamodel.items;

import com.badlogic.gdx.Gdx;

import java.util.List;

import pyramide9.archetypes.rpg.model.ValueSet;
import pyramide9.objects.DataNode;
import pyramide9.objects.containers.NodeBulkContainer;
import pyramide9.objects.containers.NodeUIDContainer;
import pyramide9.preui.layouts.StatusChanges;
import org.newdawn.slick.util.Log;

public class GenericInventory <T extends Item> {
				public NodeUIDContainer<T> items = new NodeUIDContainer<>();
				public NodeBulkContainer<T> getItemList() { return items; }

				public void add(T item) {
								// A stackable item whose code is already held raises the held
								// amount by the passed item's amount.
								if (item.isStackable() && getItemList().containsWithCode(item.getId())) {
												getItemList().getByCode(item.getId()).amount += item.amount;
								} else {
												getItemList().add(item);
								}
				}

				/**
				 * Acts only when an entry with the item's container ID is held. It lowers the
				 * passed item's amount when that amount is larger; otherwise it removes the item
				 * whole.
				 */
				public void remove(T item, int amount) {
								if (hasItem(item)) {
												if (item.amount > amount) {
																item.amount -= amount;
												} else {
																getItemList().remove(item);
												}
								}
				}

				@SuppressWarnings("unchecked")
				public void transferItem(T item, Inventory fromInventory, int amount) {
								// Adds before removing from the source inventory. Part of a stack
								// goes over as an item of its own, so no item is in both.
								add(amount < item.amount ? (T) new Item(item.info, amount) : item);
								fromInventory.remove(item, amount);
				}

				/**
				 * Throws when no entry with this container ID is held, instead of creating one.
				 */
				public void increaseItemAmount(int getItemID, int value) {
								if (!hasItem(getItemID)) {
												throw new UnsupportedOperationException("don't have that item, can't add to it");
								} else {
												getItemList().getByID(getItemID).amount += value;
								}
				}

				/**
				 * Drops the entry once its amount reaches zero or below, unless its info carries
				 * the persistent tag. An item with no info counts as not persistent. For example,
				 * 2 minus 2 removes a normal item.
				 */
				private void decreaseItemAmount(T item, int value) {
								item.amount -= value;
								if (item.amount <= 0 && (item.info == null || !item.info.hasTag("persistent"))) {
												items.remove(item);
								}
				}

				public void decreaseItemAmount(String getItemCode, int value) {
								decreaseItemAmount(items.getByCode(getItemCode), value);
				}

				public void decreaseItemAmount(int getItemID, int value) {
								decreaseItemAmount(items.getByID(getItemID), value);
				}

				public void removeItemByCode(String byCode) {
								items.removeByCode(byCode);
				}

				/**
				 * Looks up the held entry by the item's container ID rather than lowering the
				 * passed object.
				 */
				public void removeItem(T setItem, int amount) {
								decreaseItemAmount(setItem.getContainerID(), amount);
				}

				public void removeItemByID(int itemID, int amount) {
								decreaseItemAmount(itemID, amount);
				}

				/**
				 * Unlike add, this merges by container ID rather than by code. A non-stackable
				 * item, or one not held, is stored as an entry of its own.
				 */
				public void passItem(T getItem) {
								if (hasItem(getItem) && getItem.isStackable()) {
												Log.info("Passing item. Exists, increasing amount.");
												getItemByItem(getItem).amount += getItem.amount;
								} else {
												Log.info("Passing item. No such item, add new one.");
												items.add(getItem);
								}
				}

				public Item getItemByCode(String itemCode) {
								return getItemList().getByCode(itemCode);
				}

				public Item getItemByItem(Item theItem) {
								return items.getByID(theItem.getContainerID());
				}

				public boolean hasItem(Item theItem) {
								return hasItem(theItem.getContainerID());
				}

				/**
				 * Scans every held item for a matching container ID.
				 */
				public boolean hasItem(int id) {
								boolean result = false;

								for (var nowItem : items) {
												if (nowItem.getContainerID() == id) {
																result = true;
												}
								}

								return result;
				}

				public boolean hasItemByCode(String compareValue) {
								return items.containsWithCode(compareValue);
				}

				/**
				 * Passes each item through passItem in list order.
				 */
				public void copyAllItems(List<T> fromList) {
								Gdx.app.log("debug", "Total items in list: " + fromList.size());
								for (T i : fromList) {
												passItem(i);
								}
				}

				public void copyAllItems(GenericInventory<T> fromInventory) {
								Gdx.app.log("debug", "Total items in from inventory: " + fromInventory.items.size());
								for (T i : fromInventory.items) {
												passItem(i);
								}
				}

				/**
				 * Drains the source by passing, then removing, the item at index 0 until the
				 * source is empty.
				 */
				public void extractAllItems(GenericInventory<T> fromInventory) {
								while (!fromInventory.items.isEmpty()) {
												passItem(fromInventory.items.getByIndex(0));
												fromInventory.items.remove(0);
								}
				}

				/**
				 * Returns true only when every info's crafting ingredients are held in full. Each
				 * info is checked alone, so shared ingredients are not summed. An empty list gives
				 * true.
				 */
				public boolean hasEnoughItems(List<ItemInfo> items) {
								boolean finalResult = true;
								for (ItemInfo item : items) {
												boolean result = hasEnoughItems(item.craftingIngredients);
												if (!result) finalResult = false;
								}

								return finalResult;
				}

				/**
				 * Each ingredient code must be held with an amount of at least its value. For
				 * example, needing 4 with 3 held gives false.
				 */
				public boolean hasEnoughItems(ValueSet<DataNode> craftingIngredients) {
								boolean result = true;
								for (var ingredient: craftingIngredients.iterationList){
												if (hasItemByCode(ingredient.getId()) && getItemByCode(ingredient.getId()).amount >= ingredient.value.value) {

																// ok
												} else {
																result = false;
												}
								}

								return result;
				}

				/**
				 * Lowers each ingredient by its value through the code lookup, without checking
				 * amounts; hasEnoughItems makes that check.
				 */
				public void spendItems(ValueSet<DataNode> craftingIngredients) {
								for(var ingredient: craftingIngredients.iterationList){
												decreaseItemAmount(ingredient.getId(), ingredient.value.value);
								}
				}
				public void clear() {
								items.clear();
				}

				/**
				 * Needs setStatusChanges to have been called first.
				 */
				public void trackChanges() {
								statusChanges.clear();
				}

				public void setStatusChanges(StatusChanges statusChanges) {
								this.statusChanges = statusChanges;
				}

				public StatusChanges statusChanges;

				public StatusChanges getStatusChanges() {
								return statusChanges;
				}

				public void shuffle() {
								items.shuffle();
				}

				/**
				 * Takes one unit of a random item. The returned object stays held when more
				 * remain.
				 */
				public T removeRandomItem() {
								T item =  items.getRandomEntity();
								removeItem(item, 1);
								return item;
				}
}
