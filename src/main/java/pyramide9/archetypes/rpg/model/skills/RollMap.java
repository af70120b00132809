package pyramide9.archetypes.rpg.model.skills;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded YAML map with typed getters; an absent key gives null.
 */
public class RollMap extends HashMap<Object, Object> {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings("unchecked")
	public RollMap(Map m) {
		super(m);
	}

	public String getString(Object key) {
		return (String) get(key);
	}

	@SuppressWarnings("rawtypes")
	public Map getMap(Object key) {
		return (Map) get(key);
	}
}
