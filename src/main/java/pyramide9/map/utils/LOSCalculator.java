package pyramide9.map.utils;

import pyramide9.map.PyramideMap;
import pyramide9.rlforj.los.PrecisePermissive;

/**
 * Holds the map and the algorithm used for line-of-sight questions.
 */
public class LOSCalculator {

	public PyramideMap map;
	public PrecisePermissive BresenhamCalculator;
}
