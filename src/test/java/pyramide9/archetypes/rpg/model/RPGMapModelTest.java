package pyramide9.archetypes.rpg.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.objects.movement.MapObject;
import pyramide9.objects.movement.Point;
import pyramide9.processors.factories.CreatureFactory;

class RPGMapModelTest {

	static int distance(RPGCreature a, RPGCreature b) {
		return Math.abs(a.position.x - b.position.x) + Math.abs(a.position.y - b.position.y);
	}

	// mission1 on the turn-based controller. The PC starts at the first entrance and the
	// map's guard waits; the PC picks up the medkit (pickup script run, two action points spent),
	// walks into the guard's sight and is spotted; its last points spent, the next round restores
	// them and the guard walks its four steps toward the PC.
	@Test
	void playsMission1TurnBased() throws Exception {
		GdxTestApp.onGL(() -> {
			Mission mission = new Mission(false);
			RPGMapModel model = mission.model;
			RPGCreature pc = model.getPC();
			RPGCreature guard = model.npcs.get(0);
			assertEquals(new Point(3, 3), pc.position);
			assertTrue(pc.isPC());
			assertEquals("guard-1", guard.modelInfo.getId());
			assertTrue(guard.ai.isWaiting());

			MapObject medkit = model.floor.items.get(new Point(5, 3));
			mission.walk(pc, 5, 3);
			assertTrue(pc.inventory.items.contains(medkit));
			assertFalse(model.floor.items.containsKey(new Point(5, 3)));
			assertEquals("Picked up a medkit.", pc.statusChanges.get(pc.statusChanges.size() - 1).text);
			assertEquals(4, pc.getActionPoints());

			mission.walk(pc, 14, 10);
			assertEquals(new Point(14, 10), pc.position);
			assertFalse(guard.ai.isWaiting());
			assertTrue(mission.events().contains("You have been spotted!"));

			mission.walk(pc, 13, 13);
			assertEquals(6, pc.getActionPoints());
			assertEquals(11, distance(guard, pc));
			model.startPlaying();
			for (int i = 0; i < 8; i++)
				mission.step();
			assertEquals(7, distance(guard, pc));
			assertEquals("New turn", mission.events().get(mission.events().size() - 1));

			// a brain whose targeted tile was cleared stays put
			guard.ai.setMode("wait");
			guard.ai.resetTargettedTile();
			guard.movementGoal = null;
			guard.processAI();
			assertNull(guard.movementGoal);
		});
	}

	// On the invokable controller a walk into the terminal's interaction stops play in front
	// of it; the creature factory places a unit on the floor and the view.
	@Test
	void interactionStopsPlay() throws Exception {
		GdxTestApp.onGL(() -> {
			Mission mission = new Mission(true);
			RPGCreature pc = mission.model.getPC();
			RPGCreature unit = new CreatureFactory(mission.model, mission.view, GameModelDataProvider.instance().fullCreatureList)
					.produceUnit("guard-1", 20, 20);
			assertSame(unit, mission.model.floor.getCreature(new Point(20, 20)));
			assertTrue(mission.view.creatures.containsKey(unit));
			mission.walk(pc, 8, 8);
			assertFalse(mission.controller.isPlaying);
			assertEquals(new Point(7, 8), pc.position);
			assertNotNull(pc.movementGoal);
		});
	}
}
