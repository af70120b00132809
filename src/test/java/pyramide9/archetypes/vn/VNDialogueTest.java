/*
 * Plays the visual-novel state from start to end on the GL thread of the shared test app. A Guice
 * injector binds the script controller to the example controller as a singleton, so the test reads
 * the same flag map that the dialogue scripts write. The window's skip and choice buttons then
 * drive the controller through the intro, a choice and the garden dialogue, and showing the state
 * again restarts the intro. A second test checks that the simple loader finds the intro dialogue
 * in the assets.
 */
package pyramide9.archetypes.vn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.vn.controller.VNController;
import pyramide9.archetypes.vn.controller.VNGroovyController;
import pyramide9.archetypes.vn.gadget.VNImagesSubView;
import pyramide9.archetypes.vn.gadget.VNState;
import pyramide9.archetypes.vn.gadget.VNWindow;
import pyramide9.archetypes.vn.loaders.SimpleDialogueLoader;
import pyramide9.example.ExampleGroovyController;
import pyramide9.mvc.PyramideGame;
import pyramide9.preui.UiManager;

class VNDialogueTest {

	@Test
	void introPlaysThroughChoiceLinkAndEndAndRestartsOnShow() throws Exception {
		GdxTestApp.onGL(() -> {
			PyramideGame game = GdxTestApp.game();
			// Because of the singleton scope, the scripts instance fetched below from this
			// injector is the one whose flags the asserts read.
			Injector injector = Guice.createInjector(new AbstractModule() {
				@Override
				protected void configure() {
					bind(VNGroovyController.class).to(ExampleGroovyController.class).in(Singleton.class);
				}
			});
			VNState state = injector.getInstance(VNState.class);
			// The state is registered with the game before setScreen shows it and starts the
			// intro.
			game.registerState(state);
			game.setScreen(state);
			VNController controller = injector.getInstance(VNController.class);
			ExampleGroovyController scripts = (ExampleGroovyController) injector.getInstance(VNGroovyController.class);
			// The cast relies on the window being the first recalculable view the controller
			// reports.
			VNWindow window = (VNWindow) controller.getRelatedRecalculableViews().get(0);
			try {
				assertEquals("intro", controller.getCurrentDialogue().getId());
				assertTrue(controller.getCurrentLine().getText().startsWith("A quiet room"));
				// The background image must already show the atlas region "room", so the intro's
				// first line has set it.
				TextureRegionDrawable background = (TextureRegionDrawable) injector.getInstance(VNImagesSubView.class)
						.getImageMap().get("background").getDrawable();
				assertEquals(UiManager.instance().atlas().findRegion("room"), background.getRegion());
				// the first click completes the text, the second advances and runs the line's script
				window.skip();
				assertTrue(controller.getCurrentLine().getText().startsWith("A quiet room"));
				window.skip();
				assertEquals(true, scripts.flags.get("letterSeen"));
				// Each skip either completes the current text or moves to the next line. This
				// count is what brings the intro to its choice line, so it follows the intro's
				// content in the assets.
				window.skip();
				window.skip();
				window.skip();
				window.skip();
				assertEquals("Where do you go?", controller.getCurrentLine().getText());
				// Toggling the button fires its change listeners as a click would. The choice's
				// script sets the "choice" flag, and its link switches to the garden dialogue.
				choice(window, "Out to the garden").toggle();
				assertEquals("garden", scripts.flags.get("choice"));
				assertEquals("garden", controller.getCurrentDialogue().getId());
				// These four skips run the garden dialogue to its end, which hides the window.
				for (int i = 0; i < 4; i++)
					window.skip();
				assertFalse(window.isVisible());
				// A skip after the end must not throw.
				window.skip();
				// showing the state again starts intro over
				game.setScreen(state);
				assertTrue(window.isVisible());
				assertTrue(controller.getCurrentLine().getText().startsWith("A quiet room"));
			} finally {
				// Clearing the screen in finally keeps the game from GdxTestApp from still showing
				// this state in later tests.
				game.setScreen(null);
			}
		});
	}

	@Test
	void simpleDialogueLoaderFindsTheAssetsFolder() throws Exception {
		GdxTestApp.onGL(() -> assertNotNull(new SimpleDialogueLoader().load().getByCode("intro")));
	}

	/**
	 * Returns the first TextButton child whose text equals the given text. If none matches it
	 * throws an AssertionError naming the choice, so the test fails.
	 */
	private static TextButton choice(VNWindow window, String text) {
		for (Actor actor : window.getChildren())
			if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text))
				return (TextButton) actor;
		throw new AssertionError("No choice " + text);
	}
}
