/*
 * Applies one arithmetic operator, chosen at construction, to Int wrappers by writing the result
 * into the first argument. Each process overload checks all five operators in turn. Since the
 * operator never changes, at most one branch runs.
 */
package pyramide9.objects.maths;

import pyramide9.primitives.Int;

public class MathOperator {
	
	public enum MathOperatorValue {
		ADD,
		SUBSTRACT,
		MULTIPLY,
		DIVIDE,
		ASSIGN
	}
	
	MathOperatorValue value;
	
	public MathOperator(MathOperatorValue setValue) {
		value = setValue;
	}
	
	/* Variant 1, altering value1 */
	
	public void process(Int value1, int value2) {
		// Updates value1 in place. For example, DIVIDE with 7 and 2 leaves 3 because int division
		// truncates, and a zero divisor throws ArithmeticException; ASSIGN copies value2.
		if (value == MathOperatorValue.ADD) {
			value1.value = value1.value + value2;
		}
		if (value == MathOperatorValue.SUBSTRACT) {
			value1.value = value1.value - value2;
		}
		if (value == MathOperatorValue.MULTIPLY) {
			value1.value = value1.value * value2;
		}
		if (value == MathOperatorValue.DIVIDE) {
			value1.value = value1.value / value2;
		}
		if (value == MathOperatorValue.ASSIGN) {
			value1.value = value2;
		}
	}
	
	/************
	 *  Variant 2, working with value 1 and value 2
	 * 
	 ********/	
	
	public void process(Int value1, Int value2, int value3) {
		// Writes value2 combined with value3 into value1 and leaves value2 unchanged; ASSIGN
		// ignores value3, and SUBSTRACT with 10 and 4 sets value1 to 6.
		if (value == MathOperatorValue.ADD) {
			value1.value = value2.value + value3;
		}
		if (value == MathOperatorValue.SUBSTRACT) {
			value1.value = value2.value - value3;
		}
		if (value == MathOperatorValue.MULTIPLY) {
			value1.value = value2.value * value3;
		}
		if (value == MathOperatorValue.DIVIDE) {
			value1.value = value2.value / value3;
		}
		if (value == MathOperatorValue.ASSIGN) {
			value1.value = value2.value;
		}
	}

	/************
	 *  Variant 3, working with value 1 and value 2 and value 3
	 * 
	 ********/	
	
	public void process(Int value1, Int value2, Int value3) {
		// This works as above, with value3 also wrapped.
		if (value == MathOperatorValue.ADD) {
			value1.value = value2.value + value3.value;
		}
		if (value == MathOperatorValue.SUBSTRACT) {
			value1.value = value2.value - value3.value;
		}
		if (value == MathOperatorValue.MULTIPLY) {
			value1.value = value2.value * value3.value;
		}
		if (value == MathOperatorValue.DIVIDE) {
			value1.value = value2.value / value3.value;
		}
		if (value == MathOperatorValue.ASSIGN) {
			value1.value = value2.value;
		}
	}	
	
}
