/*
 * Calls update on a PyramideView each time the pointer enters the actor carrying this listener, so
 * the view is recomputed when a hover starts.
 */
package pyramide9.listeners.onhover;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pyramide9.mvc.views.PyramideView;

public class RecalculateViewOnHover extends InputListener {
	private final PyramideView view;
	
	public RecalculateViewOnHover(PyramideView view) {
		super();
		this.view = view;
	}

	@Override
	public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
		view.update();
	}
}
