/*
 * Pairs a multiplier and a base value that reset together to zero.
 */
package pyramide9.objects.maths;

public class MathAccumulatedEffect {
	
	public ControlledValue multiplier = new ControlledValue();
	public ControlledValue baseValue = new ControlledValue();
	
	public void reset() {
		baseValue.reset();
		multiplier.reset();
	}	
}
