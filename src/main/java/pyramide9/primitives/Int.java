package pyramide9.primitives;

/**
 * A mutable int shared by reference, so every holder sees changes. Compares by identity.
 */
public class Int {
	public int value;

	public Int(int value) {
		this.value = value;
	}

	public void increase(int amount) {
		value += amount;
	}

	public void increase(Int amount) {
		value += amount.value;
	}

	public void decrease(int amount) {
		value -= amount;
	}

	@Override
	public String toString() {
		return Integer.toString(value);
	}
}
