package pyramide9.archetypes.sidescroller;

import pyramide9.map.PyramideMap;

/**
 * Map for games from side view.
 */
public class SideviewMap extends PyramideMap {
  
}
