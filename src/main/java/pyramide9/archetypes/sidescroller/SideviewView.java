package pyramide9.archetypes.sidescroller;

import pyramide9.mvc.views.GenericMapView;

/**
 * View of the side-viewed game. It draws the map and the stage on screen.
 */
public class SideviewView extends GenericMapView {

  @Override
  public void init() {
    super.init();
  }

  public SideviewView() {
    super(null);
  }

  /**
   * Paints the actual map onto the screen, then updates and draws the stage.
   */
  @Override
  public void render(float dt) {
    // The map is drawn before the stage, so stage actors appear on top of it.
    mapRenderer.render();
    stage.act(dt);
    stage.draw();
  }

}
