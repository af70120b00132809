package pyramide9.map.view;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import pyramide9.listeners.onclick.ScrollingListener;
import pyramide9.mvc.views.GenericMapView;

/**
 * An empty stage over the map that catches mouse input; its coordinates are screen pixels, y up.
 * With no actors, every event goes to the root and its listeners.
 */
public class MouseStage extends Stage {

	public MouseStage() {
		super(new ScreenViewport());
	}

	public void initScrolling(GenericMapView view) {
		addListener(new ScrollingListener(view));
	}
}
