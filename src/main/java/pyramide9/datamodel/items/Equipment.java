/*
 * Holds one equipment slot for each known slot info and tracks the item in each slot. The combat
 * stats of all equipped items are summed into weaponStats. Equipping or unequipping rebuilds these
 * stats from scratch. Unequipping returns an item to the attached inventory unless that inventory
 * already holds it.
 */
package pyramide9.datamodel.items;

import java.util.Objects;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.datamodel.creature.combat.CombatStatsInfo;
import pyramide9.objects.containers.NodeMapContainer;

public class Equipment {
				public CombatStatsInfo weaponStats = new CombatStatsInfo();
				/**
				 * Read by unequipItem, so it must be set before an item is unequipped.
				 */
				public Inventory inventory;
				public NodeMapContainer<EquipmentSlot> slots = new NodeMapContainer<>();

				public Equipment(NodeMapContainer<EquipmentSlotInfo> allEquipmentSlots) {
								for (var e : allEquipmentSlots){
												slots.add(new EquipmentSlot(allEquipmentSlots.getByID(e.getContainerID())));
								}
				}

				public Equipment() {
								this(GameModelDataProvider.instance().equipmentSlots);
				}

				public EquipmentSlot getSlot(int byID) {
								return slots.getByID(byID);
				}

				public EquipmentSlot getSlot(String byCode) {
								return slots.getByCode(byCode);
				}
				public void equipItem(Item item) {
								Objects.requireNonNull(item);
								// The target slot comes from the item group's equipment slot. Any
								// item already there is unequipped first, which also moves it back
								// to the inventory when needed.
								EquipmentSlot toSlot = getSlot(item.info.itemGroupInfo.equipmentSlot);
								if (toSlot.equippedItem != null) unequipItem(toSlot.equippedItem);
								toSlot.equippedItem = item;
								recalculateModifiers();
				}

				public void unequipItem(Item item) {
								for (var e : slots){
												// An item the inventory still holds while equipped
												// (as RPGCreature keeps it) only leaves its slot.
												if (e.equippedItem == item && inventory.items.contains(item)) e.equippedItem = null;
												else if (e.equippedItem == item) e.unequip(inventory);
								}
								recalculateModifiers();
				}

				/**
				 * Resets weaponStats, then applies the combat stats delta of each equipped item
				 * that has combat info. Because of the reset, totals never carry over from earlier
				 * equips.
				 */
				public void recalculateModifiers(){
								weaponStats.reset();
								for (var e : slots){
												Item i = e.equippedItem;
												if (i!=null){
																if (i.info.combatInfo != null){
																				weaponStats.applyDelta(i.info.combatInfo.combatStatsInfo);
																}
												}
								}
				}

				/**
				 * Returns a new container of the slots whose item has HP above zero. The slot
				 * objects themselves are the same ones held here.
				 */
				public NodeMapContainer<EquipmentSlot> getSlotsWithNonDestroyedItems(){
								NodeMapContainer<EquipmentSlot> result = new NodeMapContainer<>();
								for (var eq : slots.list){
												if (eq.hasEquippedItem() && eq.equippedItem.getHp().value > 0){
																result.add(eq);
												}
								}

								return result;
				}
}
