package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import pyramide9.mvc.views.Recalculable;

/**
 * Recalculates the target whenever the actor carrying this listener is clicked.
 */
public class RecalculateOnClick extends ChangeListener {
	private final Recalculable target;

	public RecalculateOnClick(Recalculable target) {
		super();
		this.target = target;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		target.update();
	}
}
