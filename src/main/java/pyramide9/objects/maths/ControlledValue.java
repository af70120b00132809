/*
 * Wraps an Int that stores hundredths when hasDecimals is set. In that mode the whole-unit setters
 * and increments multiply by 100 and getValue divides by 100, while the decimal methods work on
 * the raw count.
 */
package pyramide9.objects.maths;

import pyramide9.primitives.Int;

public class ControlledValue {
	
	public boolean hasDecimals = true;
	private Int value;
	public int minValue = 0;
	public int maxValue = 1000000;
	
	public ControlledValue(Int value) {
		super();
		this.value = value;
	}
	
	public ControlledValue() {
		super();
		this.value = new Int(0);
	}

	/**
	 * Integer division truncates, so a raw 550 reads as 5.
	 */
	public int getValue() {
		if (hasDecimals) {
			return value.value / 100;
		}
		return value.value;
	}
	
	public int getDecimalValue() {
		if (hasDecimals) {
			return value.value;
		}
		throw new UnsupportedOperationException();
	}
	
	public void setValue(int toValue) {
		if (hasDecimals) {
			value.value = toValue * 100;
		} else {
			value.value = toValue;
		}
	}
	
	public void increaseByDecimals(int byValue) {
		if (hasDecimals) {
			value.value += byValue;
		} else {
			throw new UnsupportedOperationException();		
		}
	}
	
	public void increase(int byValue) {
		if (hasDecimals) {
			value.value += byValue * 100;
		} else {
			value.value += byValue;			
		}
	}

	public void decrease(int byValue) {
		if (hasDecimals) {
			value.value -= byValue * 100;
		} else {
			value.value -= byValue;			
		}
	}
	
	/****
	 * 
	 * Puts back the according boundaries.
	 */
	public void checkLimits() {
		// The bounds apply to the raw stored count, so with decimals the default maximum of
		// 1000000 is 10000 whole units.
		if (value.value < minValue) {
			value.value = minValue;
		}
		if (value.value > maxValue) {
			value.value = maxValue;
		}
	}

	public void reset() {
		value.value = 0;
	}

	public void increase(Int byValue) {
		increase(byValue.value);
	}
	
	public void decrease(Int byValue) {
		decrease(byValue.value);
	}		
	
	/**
	 * This tests the raw count, so a raw 50 gives getValue 0 yet is not at zero.
	 */
	public boolean atZero() {
		return value.value <= 0;
	}
	
}
