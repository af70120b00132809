/*
 * Holds one relational operator chosen at construction and applies it to two integers, given as
 * Int wrappers, raw ints or a mix. Each compare overload tests the operator in the same order.
 * Each reads it as value1 operator value2, so the first argument is always the left operand.
 */
package pyramide9.objects.maths;

import pyramide9.primitives.Int;

public class Comparison {

	public enum ComparisonValue {
		BELOW,
		EQUAL_OR_BELOW,
		NON_EQUAL,
		EQUAL,
		EQUAL_OR_ABOVE,
		ABOVE
	}
	
	ComparisonValue value;
	
	public Comparison(ComparisonValue setValue) {
		value = setValue;
	}
	
	/**
	 * With BELOW, 2 against 5 gives true and 5 against 2 gives false; NON_EQUAL is true whenever
	 * the two differ.
	 */
	public boolean compare(Int value1, Int value2) {
		if (value.equals(ComparisonValue.BELOW)) {
			return value1.value < value2.value;
		}
		if (value.equals(ComparisonValue.EQUAL_OR_BELOW)) {
			return value1.value <= value2.value;
		}
		if (value.equals(ComparisonValue.NON_EQUAL)) {
			return value1.value != value2.value;
		}
		if (value.equals(ComparisonValue.EQUAL)) {
			return value1.value == value2.value;
		}
		if (value.equals(ComparisonValue.EQUAL_OR_ABOVE)) {
			return value1.value >= value2.value;
		}
		if (value.equals(ComparisonValue.ABOVE)) {
			return value1.value > value2.value;
		}		
		return false;
	}
	
	/**
	 * This uses the same mapping as the Int-Int overload, with only the left operand wrapped.
	 */
	public boolean compare(Int value1, int value2) {
		if (value.equals(ComparisonValue.BELOW)) {
			return value1.value < value2;
		}
		if (value.equals(ComparisonValue.EQUAL_OR_BELOW)) {
			return value1.value <= value2;
		}
		if (value.equals(ComparisonValue.NON_EQUAL)) {
			return value1.value != value2;
		}
		if (value.equals(ComparisonValue.EQUAL)) {
			return value1.value == value2;
		}
		if (value.equals(ComparisonValue.EQUAL_OR_ABOVE)) {
			return value1.value >= value2;
		}
		if (value.equals(ComparisonValue.ABOVE)) {
			return value1.value > value2;
		}		
		return false;
	}
	
	/**
	 * This uses the same mapping with two raw ints; for example, EQUAL_OR_ABOVE gives true for 4
	 * and 4.
	 */
	public boolean compare(int value1, int value2) {
		if (value.equals(ComparisonValue.BELOW)) {
			return value1 < value2;
		}
		if (value.equals(ComparisonValue.EQUAL_OR_BELOW)) {
			return value1 <= value2;
		}
		if (value.equals(ComparisonValue.NON_EQUAL)) {
			return value1 != value2;
		}
		if (value.equals(ComparisonValue.EQUAL)) {
			return value1 == value2;
		}
		if (value.equals(ComparisonValue.EQUAL_OR_ABOVE)) {
			return value1 >= value2;
		}
		if (value.equals(ComparisonValue.ABOVE)) {
			return value1 > value2;
		}		
		return false;
	}
}
