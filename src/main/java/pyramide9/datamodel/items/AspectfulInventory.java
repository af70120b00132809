/*
 * Inventory of items that carry an inventory-item aspect, held in a container that is looked up by
 * container ID and by code. Items enter through add or passItem, which merge a stackable item into
 * a held entry and otherwise store it as an entry of its own. They leave through remove, the
 * decreaseItemAmount overloads or removeItemByCode. Crafting checks compare held amounts against
 * an ingredient value set, and spendItems takes those amounts off. A StatusChanges object can be
 * attached and cleared through trackChanges.
 */
package pyramide9.datamodel.items;

import com.badlogic.gdx.Gdx;

import java.util.List;

import pyramide9.archetypes.rpg.aspects.impl.InventoryItemAspect;
import pyramide9.archetypes.rpg.factories.GenericItemFactory;
import pyramide9.archetypes.rpg.model.ValueSet;
import pyramide9.objects.DataNode;
import pyramide9.objects.containers.AspectfulNodeBulkContainer;
import pyramide9.objects.containers.AspectfulNodeUIDContainer;
import pyramide9.preui.layouts.StatusChanges;
import org.newdawn.slick.util.Log;

public class AspectfulInventory <T extends InventoryItemAspect>  {
				public AspectfulNodeUIDContainer<T> items = new AspectfulNodeUIDContainer<>();
				public AspectfulNodeBulkContainer<T> getItemList() { return items; }

				public void add(T item) {
								// A stackable item whose code is already held raises the held
								// entry by the amount the passed item carries.
								if (item.isStackable() && getItemList().containsWithCode(item.getMetadata().getId())) {
												getItemList().getByCode(item.getMetadata().getId()).increaseAmount(item.getAmount());
								} else {
												getItemList().add(item);
								}
				}

				/**
				 * Acts only when an entry with the item's container ID is held. If the passed item
				 * has more than amount, its amount is lowered; otherwise the whole entry is
				 * removed, so removing 5 from a stack of 5 or of 3 drops it. The amount is changed
				 * on the passed object, not on a looked-up entry.
				 */
				public void remove(T item, int amount) {
								if (hasItem(item)) {
												if (item.getAmount() > amount) {
																item.decreaseAmount(amount);
												} else {
																getItemList().remove(item);
												}
								}
				}

				@SuppressWarnings("unchecked")
				public void transferItem(T item, AspectfulInventory<T> fromInventory, int amount) {
								// Adds before removing, so the item is in the target before it
								// leaves the source. Part of a stack goes over as a new item of
								// the same code, so no item is in both.
								if (amount < item.getAmount()) {
												// Builds a fresh item of the same code through the
												// factory. For example, moving 2 of a stack of 5
												// adds a new 2-stack here, and remove then leaves 3
												// in the source.
												T part = (T) new GenericItemFactory().produceItem(item.getMetadata().getId()).getInventoryItemAspect();
												part.setAmount(amount);
												add(part);
								} else {
												add(item);
								}
								fromInventory.remove(item, amount);
				}

				/**
				 * Throws when no entry with this container ID is held, instead of creating one.
				 */
				public void increaseItemAmount(int getItemID, int value) {
								if (!hasItem(getItemID)) {
												throw new UnsupportedOperationException("don't have that item, can't add to it");
								} else {
												getItemList().getByID(getItemID).increaseAmount(value);
								}
				}

				/**
				 * Lowers the amount and drops the entry once it reaches zero or below, unless the
				 * item is persistent. For example, 3 minus 3 keeps a persistent item at 0.
				 */
				private void decreaseItemAmount(T item, int value) {
								item.decreaseAmount(value);
								if (item.getAmount() <= 0 && !item.isPersistent()) {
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
				 * Looks the entry up by the item's metadata container ID, so the held entry is
				 * lowered, not the passed object.
				 */
				public void removeItem(T setItem, int amount) {
								decreaseItemAmount(setItem.getMetadata().getContainerID(), amount);
				}

				public void removeItemByID(int itemID, int amount) {
								decreaseItemAmount(itemID, amount);
				}

				/**
				 * Unlike add, this merges by container ID rather than by code. A non-stackable
				 * item, or one not held, is added as an entry of its own.
				 */
				public void passItem(T getItem) {
								if (hasItem(getItem) && getItem.isStackable()) {
												Log.info("Passing item. Exists, increasing amount.");
												getItemByItem(getItem).increaseAmount(getItem.getAmount());
								} else {
												Log.info("Passing item. No such item, add new one.");
												items.add(getItem);
								}
				}

				public T getItemByCode(String itemCode) {
								return getItemList().getByCode(itemCode);
				}

				public T getItemByItem(T theItem) {
								return items.getByID(theItem.getMetadata().getContainerID());
				}

				public boolean hasItem(T theItem) {
								return hasItem(theItem.getMetadata().getContainerID());
				}

				/**
				 * Scans every held item for a matching metadata container ID.
				 */
				public boolean hasItem(int id) {
								boolean result = false;

								for (var nowItem : items) {
												if (nowItem.getMetadata().getContainerID() == id) {
																result = true;
												}
								}

								return result;
				}

				public boolean hasItemByCode(String compareValue) {
								return items.containsWithCode(compareValue);
				}

				/**
				 * Passes each item through passItem in list order. The source list is not changed
				 * by these calls.
				 */
				public void copyAllItems(List<T> fromList) {
								Gdx.app.log("debug", "Total items in list: " + fromList.size());
								for (T i : fromList) {
												passItem(i);
								}
				}

				public void copyAllItems(AspectfulInventory<T> fromInventory) {
								Gdx.app.log("debug", "Total items in from inventory: " + fromInventory.items.size());
								for (T i : fromInventory.items) {
												passItem(i);
								}
				}

				/**
				 * Moves items one at a time: it passes the item at index 0, then removes index 0
				 * from the source, until the source is empty.
				 */
				public void extractAllItems(AspectfulInventory<T> fromInventory) {
								while (!fromInventory.items.isEmpty()) {
												passItem(fromInventory.items.getByIndex(0));
												fromInventory.items.remove(0);
								}
				}

				/**
				 * Returns true only when every item info's crafting ingredients are held in full.
				 * Each info is checked on its own, so ingredients shared between infos are not
				 * summed. An empty list gives true.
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
				 * Each ingredient's code must be held with at least its value. For example,
				 * needing 3 with only 2 held gives false. An empty set gives true.
				 */
				public boolean hasEnoughItems(ValueSet<DataNode> craftingIngredients) {
								boolean result = true;
								for (var ingredient: craftingIngredients.iterationList){
												if (hasItemByCode(ingredient.getId()) && getItemByCode(ingredient.getId()).getAmount() >= ingredient.value.value) {
																// ok
												} else {
																result = false;
												}
								}

								return result;
				}

				/**
				 * Lowers each ingredient by its value through the code lookup. It does not check
				 * amounts first; hasEnoughItems makes that check.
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
				 * Clears the attached StatusChanges, so setStatusChanges must have been called
				 * before this.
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
				 * Takes one unit of a random item through removeItem. The returned object is still
				 * held if it had more than one unit or is persistent.
				 */
				public T removeRandomItem() {
								T item =  items.getRandomEntity();
								removeItem(item, 1);
								return item;
				}
}
