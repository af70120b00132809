/*
 * Describes how one value's strength alters another value's accumulated effect.
 */
package pyramide9.objects.maths;

public class MathInfluence {
	
	public MathValue affectingValue;
	public RelationType relation;
	public MathValue relationStrength;
	
	public enum RelationType {
		increaseMultiplier;
	}
}
