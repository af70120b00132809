/*
 * Builds RPGCreature instances from model ids and checks what they take from the shared provider:
 * template stats, skills, inventory, equipment and the attack action, along with hp and action
 * points. One test sets the provider's equipment slots to null for a single construction and
 * restores them in a finally block, because the provider is shared with other tests.
 */
package pyramide9.archetypes.rpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.datamodel.ActionInfo;
import pyramide9.objects.movement.Point;

class RPGCreatureTest {

	// The PC built from its model: template stats, skills, the equipped sword's attack,
	// inventory, a weapon swap, damage and action points.
	@Test
	void buildsThePcFromItsModel() throws Exception {
		GdxTestApp.game();
		RPGCreature pc = new RPGCreature(new Point(1, 1), "cyborg-1");
		assertEquals(3, pc.getStat("str"));
		assertEquals(3, pc.getSkillValue("melee"));
		// An unknown skill code gives -1 rather than an exception.
		assertEquals(-1, pc.getSkillValue("no-such-skill"));
		assertEquals("attack", pc.getAttackAction().getId());
		assertEquals(2, pc.getInventory().getItemByCode("medkit").amount);
		pc.getInventory().addItemByCode("pistol", 1);
		// Equipping the pistol switches the attack action from "attack" to "shoot".
		pc.equipment.equipItem(pc.getInventory().getItemByCode("pistol"));
		assertEquals("shoot", pc.getAttackAction().getId());
		// After the swap the sword is in the inventory exactly once.
		assertEquals(1, pc.getInventory().items.list.stream().filter(item -> item.info.getId().equals("sword")).count());
		pc.damage(5);
		// Damage of 5 leaves 15 hp.
		assertEquals(15, pc.getHp().value);
		pc.setActionPoints(2);
		pc.resetActionsPoints();
		pc.getActionPointsInstance().decrease(1);
		// setActionPoints(2), then a reset to the maximum of 6, then a decrease of 1 leaves 5.
		assertEquals(5, pc.getActionPoints());
		assertEquals(6, pc.getActionPointsInstance().maxValue.value);
		// A creature built directly from its model id does not report itself as the PC.
		assertFalse(pc.isPC());
	}

	// Without equipment slots a creature still gets its starting inventory.
	@Test
	void startingInventoryWithoutEquipmentSlots() throws Exception {
		GdxTestApp.game();
		GameModelDataProvider data = GameModelDataProvider.instance();
		var slots = data.equipmentSlots;
		data.equipmentSlots = null;
		try {
			RPGCreature pc = new RPGCreature(new Point(1, 1), "cyborg-1");
			assertNull(pc.equipment);
			assertEquals(10, pc.getInventory().getItemByCode("ammo").amount);
		} finally {
			// The shared provider gets its slots back even when an assertion fails, so later
			// creatures are built with equipment.
			data.equipmentSlots = slots;
		}
	}

	@Test
	void actionsBonusSetSetsTheValue() throws Exception {
		GdxTestApp.game();
		RPGCreature guard = new RPGCreature(new Point(2, 2), "guard-1");
		ActionInfo attack = GameModelDataProvider.instance().actions.getByCode("attack");
		guard.getActionsBonusSet().setValue(attack, "str", 4);
		// setValue replaces the bonus: reading it back gives exactly 4.
		assertEquals(4, guard.getActionsBonusSet().getBonusSet(attack).get("str").value);
	}
}
