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

class InventoryEquipmentTest {

	// J6: stack, craft from a recipe, and equip two weapons in turn into the weapon slot.
	@Test
	void craftsAndSwapsWeapons() throws Exception {
		GdxTestApp.game();
		GameModelDataProvider data = GameModelDataProvider.instance();
		Inventory inventory = new Inventory();
		inventory.addItemByCode("ammo", 1);
		inventory.addItemByCode("ammo", 1);
		inventory.addItemByCode("medkit", 1);
		ValueSet<DataNode> recipe = data.items.getByCode("stimpack").craftingIngredients;
		assertTrue(inventory.hasEnoughItems(recipe));
		inventory.spendItems(recipe);
		assertFalse(inventory.hasItemByCode("ammo"));
		assertFalse(inventory.hasEnoughItems(recipe));

		Equipment equipment = new Equipment();
		equipment.inventory = inventory;
		Item sword = new Item(data.items.getByCode("sword"));
		Item pistol = new Item(data.items.getByCode("pistol"));
		equipment.equipItem(sword);
		equipment.equipItem(pistol);
		assertSame(pistol, equipment.getSlot("weapon").equippedItem);
		assertSame(sword, inventory.getItemByCode("sword"));
		assertEquals(4, equipment.weaponStats.damage);
		equipment.unequipItem(pistol);
		assertEquals(0, equipment.weaponStats.damage);
		assertNull(inventory.getItemByCode("no-such-item"));
	}

	// ValueSet.put keeps the new values for iteration, so addAll adds what was put.
	@Test
	void valueSetPutsFeedAddAll() throws Exception {
		GdxTestApp.game();
		GameModelDataProvider data = GameModelDataProvider.instance();
		ValueSet<DataNode> loot = new ValueSet<>();
		loot.put(data.items.getByCode("ammo"), 5);
		loot.put("medkit", 7, 2);
		Inventory inventory = new Inventory();
		inventory.addAll(loot);
		assertEquals(5, inventory.getItemByCode("ammo").amount);
		assertEquals(2, inventory.getItemByCode("medkit").amount);
	}
}
