/*
 * Checks that a PyramideView loads its image lists, fades an actor in and out, and has an actor
 * tracker that follows its actor. SleepingController starts asleep and exposes the flag, so the
 * test can see the moment the fade wakes it. Each render call advances the view's stage by the
 * given time.
 */
package pyramide9.mvc.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.mvc.controllers.PyramideInputController;

class PyramideViewTest {

	static class SleepingController extends PyramideInputController {
		SleepingController() {
			asleep = true;
		}

		boolean isAsleep() {
			return asleep;
		}
	}

	// A view loads its image lists from the assets folder, and its
	// fade-in/fade-out wakes the controller only once the actor has faded out; the actor tracker
	// follows its actor.
	@Test
	void loadsImagesAndWakesControllerAfterFade() throws Exception {
		GdxTestApp.onGL(() -> {
			PyramideView view = new PyramideView();
			view.loadGameViewInfo();
			view.loadItemViewInfoFromModel(GameModelDataProvider.instance().items, true);
			assertNotNull(view.gameViewInfoList.getByCode("blank"));
			assertNotNull(view.itemViewInfoList.getByCode("medkit"));

			Actor actor = new Actor();
			actor.getColor().a = 0;
			view.stage.addActor(actor);
			SleepingController controller = new SleepingController();
			// After 1.5 s the actor is fully opaque and one more second still leaves the
			// controller asleep. After another 1.5 s and two zero-time renders the actor is
			// transparent and the controller is awake.
			view.fadeInFadeOut(actor, 1, 1, 1, controller);
			view.render(1.5f);
			assertEquals(1, actor.getColor().a);
			view.render(1);
			assertTrue(controller.isAsleep());
			view.render(1.5f);
			view.render(0);
			view.render(0);
			assertEquals(0, actor.getColor().a);
			assertFalse(controller.isAsleep());
			view.enableActorTracker(actor);
			actor.setPosition(10, 20);
			view.render(0);
			// The tracker's text shows the actor's position and size as floats.
			assertEquals("Info: 10.0/20.0, size 0.0/0.0", view.actorTracker.getText().toString());
			view.dispose();
		});
	}
}
