package pyramide9.processors.groovy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.datamodel.GroovyActionInfo;
import pyramide9.datamodel.PerkInfo;
import pyramide9.datamodel.items.ItemInfo;
import pyramide9.listeners.onclick.GetPerkListener;
import pyramide9.listeners.onclick.GroovyContextSetListener;
import pyramide9.listeners.onclick.GroovyScriptListener;
import pyramide9.objects.movement.Point;

class GroovyRulesTest {

	// An attack with the equipped sword rolls against the accuracy formula and, on a hit,
	// deals the damage formula (1 + str 3 + the sword's attack bonus 2 + sword damage 3); the
	// action's requirement holds for a living agent.
	@Test
	void attackUsesFormulasAndTheWeapon() throws Exception {
		GdxTestApp.game();
		RPGCreature pc = new RPGCreature(new Point(1, 1), "cyborg-1");
		RPGCreature guard = new RPGCreature(new Point(1, 2), "guard-1");
		CombatGroovyProcessor combat = new CombatGroovyProcessor();
		combat.setContext(pc, guard, (GroovyActionInfo) pc.getAttackAction());
		combat.processAttack();
		assertEquals(70, combat.difficulty);
		assertEquals(combat.rollSuccessful ? 1 : 10, guard.getHp().value);
		combat.calculateDamage();
		assertEquals(9, combat.finalDamage);
		combat.evaluateActionConditions();
		assertTrue(combat.result);
	}

	@Test
	void itemAndPerkScriptsRun() throws Exception {
		GdxTestApp.game();
		GameModelDataProvider data = GameModelDataProvider.instance();
		RPGCreature pc = new RPGCreature(new Point(1, 1), "cyborg-1");
		pc.damage(8);
		ItemInfo medkit = data.items.getByCode("medkit");
		ItemGroovyProcessor items = new ItemGroovyProcessor();
		items.setContext(pc);
		items.bindValues();
		// As an inventory button does: bind the item, then run its use script.
		new GroovyContextSetListener<>(items, medkit, "item").changed(null, null);
		new GroovyScriptListener(items, medkit.invokeEffectScript).changed(null, null);
		assertEquals(17, pc.getHp().value);
		pc.trackChanges();
		items.processScript(medkit.pickupEffectScript, false);
		assertEquals("Picked up a medkit.", pc.getStatusChanges().get(0).text);

		PerkInfo tough = data.perks.getByCode("tough");
		new GetPerkListener(pc, tough, new PerkGroovyProcessor()).changed(null, null);
		assertTrue(pc.hasPerk("tough"));
		assertEquals(25, pc.maxHP.value);
	}
}
