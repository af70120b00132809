package pyramide9.mvc;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.util.HashMap;
import java.util.Map;

import pyramide9.mvc.states.PyramideState;
import pyramide9.preui.UiManager;
import pyramide9.preui.processors.Pylon;

/**
 * Base game: holds the registered states by ID. A game maker subclasses it, calls super.create(),
 * registers its states and sets the first screen.
 */
public class PyramideGame extends Game {
	public Map<String, PyramideState> states = new HashMap<String, PyramideState>();

	public PyramideGame() {
		Pylon.INSTANCE.game = this;
	}

	/**
	 * Readies the skin, atlas and asset manager; runs on the GL thread.
	 */
	@Override
	public void create() {
		UiManager.instance().init();
	}

	/**
	 * Links the state to this game, runs its post-injection step once and stores it under its ID.
	 */
	public void registerState(PyramideState state) {
		state.genericGame = this;
		state.postInjection();
		states.put(state.ID, state);
	}

	/**
	 * Clears the screen, since PyramideState.render does not.
	 */
	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		super.render();
	}
}
