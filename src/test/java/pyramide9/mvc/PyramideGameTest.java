/*
 * Checks how PyramideGame registers and switches states, and how LoadedState runs its scripts, on
 * the GL thread of the shared test app. The first test registers a state with a counting view,
 * switches to it by name through StateChangeListener, and removes it afterwards so the shared game
 * is left as before. The second gives a LoadedState Groovy onShow and onHide scripts and reads
 * back what they stored in its binding. It then swaps the Gdx application logger to capture the
 * error from a failing show script, and restores the logger afterwards.
 */
package pyramide9.mvc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationLogger;

import groovy.lang.GroovyShell;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.listeners.onclick.StateChangeListener;
import pyramide9.multimedia.Music;
import pyramide9.mvc.states.LoadedState;
import pyramide9.mvc.states.PyramideState;
import pyramide9.mvc2.view.AbstractStateView;

class PyramideGameTest {

	@Test
	void registeredStateIsReadiedOnceAndStateChangeListenerSwitchesToIt() throws Exception {
		GdxTestApp.onGL(() -> {
			PyramideGame game = GdxTestApp.game();
			// A one-element array, so the anonymous view can increment it.
			int[] injections = { 0 };
			AbstractStateView view = new AbstractStateView() {
				@Override
				public void postInjection() {
					super.postInjection();
					injections[0]++;
				}
			};
			// "test-state" is the name that StateChangeListener looks up below.
			PyramideState state = new PyramideState("test-state", null, view);
			game.registerState(state);
			assertSame(game, state.genericGame);
			assertEquals(1, injections[0]);
			try {
				new StateChangeListener("test-state").run();
				assertSame(state, game.getScreen());
				// An unregistered name throws a NullPointerException and leaves the current screen
				// unchanged.
				assertThrows(NullPointerException.class, () -> new StateChangeListener("no-such-state").run());
				assertSame(state, game.getScreen());
			} finally {
				// Both the shown screen and the registry entry are cleared, because later tests
				// get the same game.
				game.setScreen(null);
				game.states.remove("test-state");
			}
		});
	}

	@Test
	void loadedStateScriptsSeeGameAndMusic() throws Exception {
		GdxTestApp.onGL(() -> {
			PyramideGame game = GdxTestApp.game();
			LoadedState state = new LoadedState("loaded", null, game);
			state.overridesInput = false;
			state.init();
			// The scripts assign unbound variables, which land in state.binding, so the asserts
			// can read back the game and music objects they were given.
			state.onShow = new GroovyShell().parse("shownGame = game; shownMusic = music");
			state.onHide = new GroovyShell().parse("hiddenGame = game");
			state.show();
			state.hide();
			assertSame(game, state.binding.getVariable("shownGame"));
			assertSame(Music.instance(), state.binding.getVariable("shownMusic"));
			assertSame(game, state.binding.getVariable("hiddenGame"));

			// a failing show script is reported
			List<Throwable> errors = new ArrayList<>();
			ApplicationLogger logger = Gdx.app.getApplicationLogger();
			// The replacement logger only records the throwable passed to error.
			Gdx.app.setApplicationLogger(new Lwjgl3ApplicationLogger() {
				@Override
				public void error(String tag, String message, Throwable exception) {
					errors.add(exception);
				}
			});
			try {
				state.onShow = new GroovyShell().parse("throw new IllegalStateException()");
				state.show();
			} finally {
				Gdx.app.setApplicationLogger(logger);
			}
			// The exception from the show script reaches the logger instead of propagating out of
			// show().
			assertTrue(errors.get(0) instanceof IllegalStateException);
		});
	}
}
