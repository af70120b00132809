package pyramide9.listeners.onhover;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pyramide9.preui.elements.PyramideHoverOverlayImage;

/**
 * Hides the overlay image whenever the pointer leaves it. Moving onto the image's own children
 * (an ImageButton holds a child Image) does not count as leaving.
 */
public class HideOnUnhoverListener extends InputListener {
	private final PyramideHoverOverlayImage target;

	public HideOnUnhoverListener(PyramideHoverOverlayImage target) {
		super();
		this.target = target;
	}

	@Override
	public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
		if (toActor != null && toActor.isDescendantOf(target))
			return;
		target.setHidden(true);
	}
}
