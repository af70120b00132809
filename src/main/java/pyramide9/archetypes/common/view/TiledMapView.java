/*
 * Renders a tiled map through its camera, then draws every overlay in the order it was added.
 * Later overlays therefore cover earlier ones, and all of them cover the map. setMap must run
 * before draw or getCamera, because it creates both the renderer and the camera, starting at zoom
 * 2.
 */
package pyramide9.archetypes.common.view;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;

import java.util.ArrayList;

import pyramide9.mvc.views.GenericInteractionView;

public class TiledMapView {

  public GenericInteractionView interactionView;

  private OrthogonalTiledMapRenderer renderer;
  private TiledMapCamera camera;
  private ArrayList<TiledMapOverlay> overlays = new ArrayList<>();

  public void setMap(TiledMap tiledMap) {
    renderer = new OrthogonalTiledMapRenderer(tiledMap);

    camera = new TiledMapCamera(tiledMap);
    camera.setZoom(2F);
  }

  public TiledMapCamera getCamera() {
    return camera;
  }

  public void addOverlay(TiledMapOverlay overlay) {
    overlays.add(overlay);
  }

  public void clearOverlays() {
    overlays.clear();
  }

  public void draw() {
    renderer.setView(camera.getOrthoCam());
    renderer.render();

    for (TiledMapOverlay overlay : overlays) {
      overlay.draw(camera.getOrthoCam());
    }
  }
}
