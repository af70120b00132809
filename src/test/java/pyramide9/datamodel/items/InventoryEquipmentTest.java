/*
 * Checks inventory stacking, crafting, transfers and equipment against the item data held by
 * GameModelDataProvider. Each test calls GdxTestApp.game() first, before it reads that data.
 * Recipes and loot are ValueSets of item nodes: an inventory checks a recipe, spends it, or adds a
 * whole set through addAll.
 */
package pyramide9.datamodel.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.rpg.model.ValueSet;
import pyramide9.objects.DataNode;
import pyramide9.objects.Numeric;

class InventoryEquipmentTest {

	// Stack, craft from a recipe, and equip two weapons in turn into the weapon slot.
	@Test
	void craftsAndSwapsWeapons() throws Exception {
		GdxTestApp.game();
		GameModelDataProvider data = GameModelDataProvider.instance();
		Inventory inventory = new Inventory();
		inventory.addItemByCode("ammo", 1);
		inventory.addItemByCode("ammo", 1);
		inventory.addItemByCode("medkit", 1);
		// The stimpack's ingredients are met by the two stacked ammo and the medkit. After
		// spendItems no ammo is left, so the same recipe no longer holds.
		ValueSet<DataNode> recipe = data.items.getByCode("stimpack").craftingIngredients;
		assertTrue(inventory.hasEnoughItems(recipe));
		inventory.spendItems(recipe);
		assertFalse(inventory.hasItemByCode("ammo"));
		assertFalse(inventory.hasEnoughItems(recipe));

		Equipment equipment = new Equipment();
		// The equipment takes its inventory as a field; a weapon swapped out of a slot ends up in
		// that inventory.
		equipment.inventory = inventory;
		Item sword = new Item(data.items.getByCode("sword"));
		Item pistol = new Item(data.items.getByCode("pistol"));
		equipment.equipItem(sword);
		// The pistol takes the occupied weapon slot and the sword goes back to the inventory. The
		// weapon stats then carry the pistol's damage of 4, and unequipping it drops them to 0.
		equipment.equipItem(pistol);
		assertSame(pistol, equipment.getSlot("weapon").equippedItem);
		assertSame(sword, inventory.getItemByCode("sword"));
		assertEquals(4, equipment.weaponStats.damage);
		equipment.unequipItem(pistol);
		assertEquals(0, equipment.weaponStats.damage);
		// An unknown code gives null, and a freshly built Item is not held.
		assertNull(inventory.getItemByCode("no-such-item"));
		assertFalse(inventory.hasItem(new Item()));
	}

	// Part of a stack goes over as an item of its own; the rest then joins it.
	@Test
	void transfersPartsOfAStack() throws Exception {
		GdxTestApp.game();
		Inventory bag = new Inventory();
		bag.addItemByCode("ammo", 10);
		Inventory belt = new Inventory();
		// Moving 4 of a stack of 10 leaves 6 in the bag and makes a separate stack of 4 on the
		// belt. Moving the remaining 6 empties the bag's entry and merges into the belt's stack, 4
		// + 6 = 10.
		belt.transferItem(bag.getItemByCode("ammo"), bag, 4);
		assertEquals(6, bag.getItemByCode("ammo").amount);
		assertEquals(4, belt.getItemByCode("ammo").amount);
		belt.transferItem(bag.getItemByCode("ammo"), bag, 6);
		assertFalse(bag.hasItemByCode("ammo"));
		assertEquals(10, belt.getItemByCode("ammo").amount);
	}

	// ValueSet.put and setValue keep the new values for iteration, so addAll adds what was put.
	@Test
	void valueSetPutsFeedAddAll() throws Exception {
		GdxTestApp.game();
		GameModelDataProvider data = GameModelDataProvider.instance();
		ValueSet<DataNode> loot = new ValueSet<>();
		loot.put(data.items.getByCode("ammo"), 5);
		loot.put("medkit", 7, 1);
		// setValue replaces the medkit's value, so addAll adds 2 medkits rather than the value
		// first put.
		loot.setValue("medkit", new Numeric(2));
		Inventory inventory = new Inventory();
		inventory.addAll(loot);
		assertEquals(5, inventory.getItemByCode("ammo").amount);
		assertEquals(2, inventory.getItemByCode("medkit").amount);
	}
}
