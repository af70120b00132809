/*
 * Calls update on a PyramideView each time the pointer exits the actor carrying this listener, so
 * the view is recomputed when a hover ends.
 */
package pyramide9.listeners.onhover;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pyramide9.mvc.views.PyramideView;

public class RecalculateViewOnUnHover extends InputListener {
	private final PyramideView view;
	
	public RecalculateViewOnUnHover(PyramideView view) {
		super();
		this.view = view;
	}

	@Override
	public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
		view.update();
	}
	
}
