package pyramide9.dataview;

import java.util.HashMap;
import java.util.Map;

/**
 * The shifting images of a creature, one per direction. Directions are numeric keypad values, as
 * Point.calculateVectorDirection gives them (4 is left, 6 is right).
 */
public class CreatureShiftingViewInfo {

	public Map<Integer, ShiftingViewInfo> directionImages = new HashMap<>();

	/**
	 * Returns null when no images are set for the direction.
	 */
	public ShiftingViewInfo getDirectionImages(int direction) {
		return directionImages.get(direction);
	}
}
