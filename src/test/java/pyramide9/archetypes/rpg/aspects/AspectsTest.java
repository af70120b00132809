/*
 * Exercises the RPG aspects on items from the loaded model. The factory wraps item codes, a slot
 * holder matches an item to slots by group, and an aspectful inventory stacks items and moves
 * amounts between inventories. A damageable aspect is checked for damage and for healing capped at
 * its maximum. Each part builds its own objects, and only the provider loaded by GdxTestApp.game()
 * is shared.
 */
package pyramide9.archetypes.rpg.aspects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.rpg.aspects.holders.GenericSlotHolderAspect;
import pyramide9.archetypes.rpg.aspects.impl.DamageableAspect;
import pyramide9.archetypes.rpg.aspects.impl.GenericItemAspect;
import pyramide9.archetypes.rpg.aspects.impl.GenericSlotAspect;
import pyramide9.archetypes.rpg.aspects.impl.InventoryItemAspect;
import pyramide9.archetypes.rpg.factories.GenericItemFactory;
import pyramide9.datamodel.items.AspectfulInventory;
import pyramide9.datamodel.items.Item;
import pyramide9.primitives.Int;

class AspectsTest {

	// The factory wraps an item model; slots take the items of their groups; an aspectful
	// inventory stacks inventory items by code and passes part of a stack; a damageable aspect
	// loses and regains hp up to its maximum.
	@Test
	void aspectsWorkOnModelItems() throws Exception {
		GdxTestApp.game();
		GenericItemFactory factory = new GenericItemFactory();
		GenericItemAspect medkit = factory.produceItem("medkit");
		assertEquals("Medkit", medkit.getItemInfo().name);
		assertEquals(1, medkit.getInventoryItemAspect().getAmount());
		// An unknown code still yields an aspect, with null item info, rather than throwing.
		assertNull(factory.produceItem("no-such-item").getItemInfo());

		GenericSlotHolderAspect<GenericSlotAspect<Item>, Item> body = new GenericSlotHolderAspect<>();
		GenericSlotAspect<Item> hand = new GenericSlotAspect<>(), pocket = new GenericSlotAspect<>();
		hand.getMetadata().setId("hand");
		pocket.getMetadata().setId("pocket");
		hand.addCompatibleGroup("weapons");
		pocket.addCompatibleGroup("consumables");
		body.addSlot(hand);
		body.addSlot(pocket);
		Item sword = new Item(GameModelDataProvider.instance().items.getByCode("sword"));
		// Only the slot that accepts "weapons" is returned for the sword; the "consumables" slot
		// is left out.
		assertEquals(List.of(hand), body.getCompatibleSlots(sword));

		AspectfulInventory<InventoryItemAspect> bag = new AspectfulInventory<>();
		InventoryItemAspect ammo = factory.produceItem("ammo").getInventoryItemAspect();
		ammo.setAmount(3);
		bag.add(ammo);
		bag.add(factory.produceItem("ammo").getInventoryItemAspect());
		// Adding a second ammo aspect merges it into the existing stack by code: 3 + 1 = 4.
		assertEquals(4, bag.getItemByCode("ammo").getAmount());
		assertEquals("Ammo", bag.getItemByCode("ammo").getMetadata().getName());
		AspectfulInventory<InventoryItemAspect> pouch = new AspectfulInventory<>();
		// transferItem moves 1 of the 4 units from bag to pouch, leaving 3 and 1.
		pouch.transferItem(bag.getItemByCode("ammo"), bag, 1);
		assertEquals(3, bag.getItemByCode("ammo").getAmount());
		assertEquals(1, pouch.getItemByCode("ammo").getAmount());
		pouch.transferItem(bag.getItemByCode("ammo"), bag, 3);
		assertEquals(4, pouch.getItemByCode("ammo").getAmount());
		// Moving the remaining 3 empties the bag's stack, so its entry is removed and the lookup
		// returns null.
		assertNull(bag.getItemByCode("ammo"));

		DamageableAspect hull = new DamageableAspect();
		hull.hp = new Int(10);
		hull.maxHp = new Int(10);
		hull.damage(4, 0);
		hull.heal(1, 0);
		// 10 - 4 + 1 = 7.
		assertEquals(7, hull.getHp().value);
		hull.heal(5, 0);
		// Healing 5 from 7 would give 12, but hp stops at the maximum of 10.
		assertEquals(10, hull.getHp().value);
	}
}
