package pyramide9.objects.dices;

import java.util.Random;

import pyramide9.primitives.Int;

/**
 * Random numbers: static helpers with an exclusive upper bound, and a die rolling 1..maxValue.
 */
public class Dice {

	private static final Random random = new Random();

	public int maxValue;
	public int rolledValue;

	public Dice() {
	}

	/**
	 * Sets rolledValue uniformly in 1..maxValue.
	 */
	public void rollDiceForValue() {
		rolledValue = random.nextInt(maxValue) + 1;
	}

	/**
	 * A value in min..maxExclusive-1.
	 */
	public static int getRandomValue(int min, int maxExclusive) {
		return min + random.nextInt(maxExclusive - min);
	}

	public static Int getRandomInt(int min, int maxExclusive) {
		return new Int(getRandomValue(min, maxExclusive));
	}
}
