/*
 * On each change event, switches the given ModeSelector to the mode code fixed at construction, so
 * every event sends the same code.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import pyramide9.objects.ModeSelector;

public class SetModeListener extends ChangeListener {
	private final ModeSelector modeSelector;
	private final String toMode;
	
	public SetModeListener(ModeSelector modeSelector, String toMode) {
		super();
		this.modeSelector = modeSelector;
		this.toMode = toMode;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		modeSelector.switchMode(toMode);
	}
}
