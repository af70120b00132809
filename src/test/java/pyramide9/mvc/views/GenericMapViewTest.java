package pyramide9.mvc.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.rpg.model.Mission;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.objects.movement.Point;

class GenericMapViewTest {

	// Clicks on the map view reach the map controller. A click on the PC selects it and
	// centres the camera on it; a click on a tile sets its goal, shows the path markers and starts
	// play; the PC's actor then moves to that tile's place on the map. After a second goal, whose
	// first step comes while its markers still fade in, every passed marker has faded out.
	@Test
	void clicksSelectAndMoveThePC() throws Exception {
		GdxTestApp.onGL(() -> {
			Mission mission = new Mission(false);
			RPGCreature pc = mission.model.getPC();
			mission.click(pc.position);
			assertSame(pc, mission.view.activeCreature);
			mission.click(new Point(5, 6));
			assertEquals(new Point(5, 6), pc.movementGoal);
			assertTrue(mission.view.pathOverlay.pathOverlayByPoint.containsKey(new Point(5, 6)));
			assertTrue(mission.controller.isPlaying);
			mission.play(pc);
			mission.view.stage.act(1f);
			assertEquals(new Point(5, 6), pc.position);
			assertEquals(5 * 32f, mission.view.creatures.get(pc).getX());
			assertEquals((24 - 1 - 6) * 32f, mission.view.creatures.get(pc).getY());
			mission.click(new Point(3, 8));
			mission.play(pc);
			mission.view.stage.act(1f);
			for (Actor marker : mission.view.pathOverlay.pathOverlay)
				assertEquals(0, marker.getColor().a);
		});
	}
}
