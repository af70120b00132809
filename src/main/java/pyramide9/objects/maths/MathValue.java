/*
 * Controlled value that collects influences into its own multiplier; reset clears both the value
 * and that multiplier.
 */
package pyramide9.objects.maths;

import pyramide9.primitives.Int;

public class MathValue extends ControlledValue {

	public MathAccumulatedEffect accumulatedEffect = new MathAccumulatedEffect();
	
	public MathValue() {
		super();
	}
	
	/**
	 * Without decimals, setValue replaces the scaled start, so (3, false) ends at a raw 3.
	 */
	public MathValue(int byValue, boolean decimals) {
		super(new Int(byValue * 100));
		hasDecimals = decimals;
		if (!decimals) {
			setValue(byValue);
		}
	}
	
	public void resetAccumulatedInfluences() {
		accumulatedEffect.reset();
	}
	
	public void processInfluence(MathInfluence mi) {
		// A strength of 2 adds 200 to the multiplier's raw hundredths.
		if (mi.relation == MathInfluence.RelationType.increaseMultiplier) {
			accumulatedEffect.multiplier.increase(mi.relationStrength.getValue());
		}
	}
	
	@Override
	public void reset() {
		super.reset();
		resetAccumulatedInfluences();
	}

	@Override
	public String toString() {
		return Integer.toString(this.getValue());
	}


}
