/*
 * Checks the maths helpers on small numbers: influences that accumulate on a value, an operator, a
 * comparison, clamping by ControlledValue, and the ranges of dice rolls.
 */
package pyramide9.objects.maths;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pyramide9.objects.dices.Dice;
import pyramide9.primitives.Int;

class MathsAndDiceTest {

	// An influence raises the affected value's multiplier on every invoke; operators and
	// comparisons work on the values.
	@Test
	void processorAccumulatesInfluences() {
		MathInfluence influence = new MathInfluence();
		influence.relation = MathInfluence.RelationType.increaseMultiplier;
		// Each invoke adds the strength of 2 to the multiplier, so two invokes give 4 and reset
		// brings it back to 0.
		influence.relationStrength = new MathValue(2, true);
		MathProcessor processor = new MathProcessor();
		processor.affectedValue = new MathValue(5, true);
		processor.influences.add(influence);
		processor.invoke();
		processor.invoke();
		assertEquals(4, processor.affectedValue.accumulatedEffect.multiplier.getValue());
		processor.affectedValue.reset();
		assertEquals(0, processor.affectedValue.accumulatedEffect.multiplier.getValue());

		Int total = new Int(7);
		// 7 × 3 = 21 passes the EQUAL_OR_ABOVE comparison with 21. Capped at 10, checkLimits then
		// clamps 21 down to 10.
		new MathOperator(MathOperator.MathOperatorValue.MULTIPLY).process(total, 3);
		assertTrue(new Comparison(Comparison.ComparisonValue.EQUAL_OR_ABOVE).compare(total, 21));
		ControlledValue limited = new ControlledValue(total);
		limited.hasDecimals = false;
		limited.maxValue = 10;
		limited.checkLimits();
		assertEquals(10, limited.getValue());
	}

	// Random values stay below the exclusive bound; a die rolls 1..maxValue.
	@Test
	void diceStayInBounds() {
		Dice die = new Dice();
		die.maxValue = 6;
		// 200 draws give repeated samples. getRandomValue(3, 5) may only return 3 or 4, and the
		// die's roll must stay in 1..6.
		for (int i = 0; i < 200; i++) {
			int value = Dice.getRandomValue(3, 5);
			assertTrue(value == 3 || value == 4);
			die.rollDiceForValue();
			assertTrue(die.rolledValue >= 1 && die.rolledValue <= 6);
		}
	}
}
