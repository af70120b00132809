package pyramide9.objects.movement;

import pyramide9.primitives.FloatPoint;

/**
 * A tile position; equal and hashed by value, so it works as a map key.
 */
public class Point {
	public int x;
	public int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Truncates both coordinates.
	 */
	public Point(float x, float y) {
		this((int) x, (int) y);
	}

	public void copyFrom(Point other) {
		this.x = other.x;
		this.y = other.y;
	}

	/**
	 * Direction towards the other point as a numeric keypad digit, with +y pointing down:
	 * 7 8 9 / 4 5 6 / 1 2 3; the same tile gives 5.
	 */
	public int calculateVectorDirection(Point to) {
		int dx = Integer.signum(to.x - x);
		int dy = Integer.signum(to.y - y);
		return 5 + dx - 3 * dy;
	}

	public double distanceTo(Point other) {
		return Math.hypot(other.x - x, other.y - y);
	}

	public FloatPoint toFloatPoint() {
		return new FloatPoint(x, y);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof Point))
			return false;
		Point p = (Point) o;
		return x == p.x && y == p.y;
	}

	@Override
	public int hashCode() {
		return 31 * x + y;
	}

	@Override
	public String toString() {
		return x + "/" + y;
	}
}
