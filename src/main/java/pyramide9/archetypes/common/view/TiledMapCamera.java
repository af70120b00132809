package pyramide9.archetypes.common.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;

/**
 * A screen-sized camera over a tiled map, starting at the map's centre.
 */
public class TiledMapCamera {

	private final OrthographicCamera camera;

	public TiledMapCamera(TiledMap map) {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		MapProperties properties = map.getProperties();
		int mapWidth = properties.get("width", Integer.class) * properties.get("tilewidth", Integer.class);
		int mapHeight = properties.get("height", Integer.class) * properties.get("tileheight", Integer.class);
		camera.position.set(mapWidth / 2f, mapHeight / 2f, 0);
		camera.update();
	}

	public void setZoom(float zoom) {
		camera.zoom = zoom;
		camera.update();
	}

	public OrthographicCamera getOrthoCam() {
		return camera;
	}

	/**
	 * Moves the camera by a screen distance (screen y points down), scaled by the zoom.
	 */
	public void scroll(int dx, int dy) {
		camera.translate(dx * camera.zoom, -dy * camera.zoom);
		camera.update();
	}
}
