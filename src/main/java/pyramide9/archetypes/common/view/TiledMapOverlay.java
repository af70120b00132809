/*
 * A layer that TiledMapView draws over its map with the map's camera.
 */
package pyramide9.archetypes.common.view;

import com.badlogic.gdx.graphics.OrthographicCamera;

public interface TiledMapOverlay {

  void draw(OrthographicCamera orthoCam);
}
