/*
 * Flips the wrapped TBoolean on every change event, so two clicks restore its starting value.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import pyramide9.primitives.TBoolean;

public class ToggleBooleanListener extends ChangeListener {
	public TBoolean slot;

	public ToggleBooleanListener(TBoolean slot) {
		this.slot = slot;
	}


	@Override
	public void changed(ChangeEvent event, Actor actor) {
		slot.value = !slot.value;
	}
}
