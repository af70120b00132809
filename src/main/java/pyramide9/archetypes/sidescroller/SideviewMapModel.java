package pyramide9.archetypes.sidescroller;

import pyramide9.map.MapManager;

/**
 * Map model of the side-viewed game. Contains and *operates* maps.
 */
public class SideviewMapModel {
  /**
   * Manager which takes care of the map being currently played.
   */
  public MapManager<SideviewMap> mapManager = null;

  public SideviewMapModel() {
    // The manager exists from construction, but the map list is loaded only by init.
    mapManager = new MapManager<>();
  }

  /**
   * Loads the list of maps.
   */
  public void init() {
    mapManager.loadMapList();
  }
}
