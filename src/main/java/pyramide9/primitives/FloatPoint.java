package pyramide9.primitives;

import pyramide9.objects.movement.Point;

/**
 * A position with float coordinates.
 */
public class FloatPoint {
	public float x;
	public float y;

	public FloatPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Floors both coordinates, so negative values go down to the next tile.
	 */
	public Point toPoint() {
		return new Point((int) Math.floor(x), (int) Math.floor(y));
	}
}
