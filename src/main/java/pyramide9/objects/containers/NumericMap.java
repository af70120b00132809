/*
 * String-keyed map of numeric entries whose increase and decrease calls forward to each entry's
 * value; an unknown key on increase is logged along with the whole map.
 */
package pyramide9.objects.containers;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Map;

import pyramide9.objects.Numeric;

public class NumericMap<T extends Numeric> extends HashMap<String, T> {
	
	public NumericMap(Map<String, T> map) {
		super(map);
	}
	
	public void increase(String what, int value) {
		if (!this.containsKey(what)) {
			Gdx.app.error("error", "Unknown key: " + what);
			logContents();
		}
		get(what).value.increase(value);
	}
	
	public void decrease(String what, int value) {		
		get(what).value.decrease(value);
	}
	
	public void logContents() {
		Gdx.app.log("debug", "Map contents:");
		for (Entry<String, T> e : this.entrySet()) {
			Gdx.app.log("debug", e.getKey() + ": " + e.getValue());
		}
	}

	/**
	 * A missing stat counts as zero, so the check passes for a value of 0 or below and fails for 1
	 * or above.
	 */
	public boolean equalsOrAbove(String stat, int value) {
		if (!this.containsKey(stat)) {
			return value <= 0;	
		}
		return get(stat).value.value >= value;
	}

}
