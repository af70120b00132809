/*
 * Feeds every influence in order to the affected value; nothing resets first, so repeated invokes
 * keep accumulating.
 */
package pyramide9.objects.maths;

import java.util.ArrayList;

import pyramide9.objects.Invokable;

public class MathProcessor implements Invokable {

	public ArrayList<MathInfluence> influences = new ArrayList<>(); 
	public MathValue affectedValue;
	
		
	@Override
	public void invoke() {
		for (MathInfluence mi : influences) {
			affectedValue.processInfluence(mi);
		}	
	}

}
