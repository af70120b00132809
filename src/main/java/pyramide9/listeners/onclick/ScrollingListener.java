/*
 * Pans a GenericMapView while the middle or right mouse button is held. touchDown records the
 * press point. Each touchDragged sends the offset since the last event to doScroll and moves the
 * anchor to the current point. Releasing either button ends the scroll.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pyramide9.mvc.views.GenericMapView;

public class ScrollingListener extends InputListener{
	protected float scrollFromX;
	protected float scrollFromY;
	protected final GenericMapView mapView;
	public boolean scrolling;
	
	public ScrollingListener(GenericMapView view) {
		mapView = view;
		scrollFromX = 0;
		scrollFromY = 0;
	}

	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		// Returning false for other buttons means this listener gets no drag or release events for
		// that press.
		if (button != Input.Buttons.MIDDLE && button != Input.Buttons.RIGHT) return false;
		
		scrolling = true;
		scrollFromX = x;
		scrollFromY = y;
		return true;
	}
	
	public void touchDragged (InputEvent event, float x, float y, int pointer) {
		if (scrolling) {
			// The offset is previous minus current, so dragging 5 units right scrolls by -5 in x.
			mapView.doScroll(scrollFromX - x, scrollFromY - y);
			scrollFromX = x;
			scrollFromY = y;
		}
	}
	
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
			if (button == Input.Buttons.MIDDLE || button == Input.Buttons.RIGHT) scrolling = false;
	}
}
