package pyramide9.primitives;

/**
 * A mutable boolean shared by reference.
 */
public class TBoolean {
	public boolean value;

	public TBoolean() {
	}

	public TBoolean(boolean value) {
		this.value = value;
	}
}
