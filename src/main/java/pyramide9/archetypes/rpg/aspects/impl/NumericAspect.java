/*
 * Adds and subtracts with plain int arithmetic, so the value can go negative and overflow wraps
 * around.
 */
package pyramide9.archetypes.rpg.aspects.impl;

/**
 * An int counter starting at 0.
 */
public class NumericAspect {

	private int value;

	public NumericAspect() {
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void increaseAmount(int amount) {
		value += amount;
	}

	public void decreaseAmount(int amount) {
		value -= amount;
	}
}
