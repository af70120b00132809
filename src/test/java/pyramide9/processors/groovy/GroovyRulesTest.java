package pyramide9.processors.groovy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.datamodel.GroovyActionInfo;
import pyramide9.datamodel.PerkInfo;
import pyramide9.listeners.onclick.GetPerkListener;
import pyramide9.objects.movement.Point;

class GroovyRulesTest {

	// J8: an attack with the equipped sword rolls against the accuracy formula and, on a hit,
	// deals the damage formula (1 + str 3 + sword's attack bonus 2 + sword damage 3).
	@Test
	void attackUsesFormulasAndTheWeapon() throws Exception {
		GdxTestApp.game();
		GameModelDataProvider data = GameModelDataProvider.instance();
		RPGCreature pc = new RPGCreature(new Point(1, 1), "cyborg-1");
		RPGCreature guard = new RPGCreature(new Point(1, 2), "guard-1");
		CombatGroovyProcessor combat = new CombatGroovyProcessor();
		combat.setContext(pc, guard, (GroovyActionInfo) pc.getAttackAction());
		combat.processAttack();
		assertEquals(70, combat.difficulty);
		assertEquals(combat.rollSuccessful ? 1 : 10, guard.getHp().value);
	}

	@Test
	void itemAndPerkScriptsRun() throws Exception {
		GdxTestApp.game();
		GameModelDataProvider data = GameModelDataProvider.instance();
		RPGCreature pc = new RPGCreature(new Point(1, 1), "cyborg-1");
		pc.damage(8);
		ItemGroovyProcessor items = new ItemGroovyProcessor();
		items.setContext(pc, data.items.getByCode("medkit"));
		items.bindValues();
		items.processScript(data.items.getByCode("medkit").invokeEffectScript, false);
		assertEquals(17, pc.getHp().value);

		PerkInfo tough = data.perks.getByCode("tough");
		new GetPerkListener(pc, tough, new PerkGroovyProcessor()).changed(null, null);
		assertTrue(pc.hasPerk("tough"));
		assertEquals(25, pc.maxHP.value);
	}
}
