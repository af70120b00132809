package pyramide9.primitives;

/**
 * A pool of points with a maximum; it starts full.
 */
public class Points {
	public Int currentValue;
	public Int maxValue;

	public Points(int max) {
		maxValue = new Int(max);
		currentValue = new Int(max);
	}

	public void decrease(int amount) {
		currentValue.decrease(amount);
	}
}
