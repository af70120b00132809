/*
 * Switches the game's screen to a PyramideState looked up by code in the shared Pylon game's state
 * table, and logs the switch. run triggers the same switch without a UI event.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.Objects;

import pyramide9.mvc.states.PyramideState;
import pyramide9.preui.processors.Pylon;

public class StateChangeListener extends ChangeListener {
	private final Game game;
	private final String stateCode;

	public StateChangeListener(String stateCode) {
		super();
		this.game = Pylon.INSTANCE.game;
		this.stateCode = stateCode;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		PyramideState state = Pylon.INSTANCE.game.states.get(stateCode);
		Gdx.app.log("debug", "Switching to state: " + stateCode); 
		// A null lookup result makes requireNonNull throw instead of passing null to setScreen.
		game.setScreen(Objects.requireNonNull(state));
	}
	
	public void run() {
		changed(null, null);
	}
}
