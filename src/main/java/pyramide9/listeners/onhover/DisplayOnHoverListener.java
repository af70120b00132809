/*
 * Unhides its target on every pointer-enter event. Nothing in this listener hides it again, since
 * exit is not overridden.
 */
package pyramide9.listeners.onhover;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pyramide9.preui.elements.PyramideHoverOverlayImage;

/**
 * Shows the overlay image whenever the pointer enters it.
 */
public class DisplayOnHoverListener extends InputListener {
	private final PyramideHoverOverlayImage target;

	public DisplayOnHoverListener(PyramideHoverOverlayImage target) {
		super();
		this.target = target;
	}

	@Override
	public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
		target.setHidden(false);
	}
}
