package pyramide9.loaders;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Typed access to the keys of the current YAML node (a map). A missing key gives null from
 * getString and an empty list from getList.
 */
@SuppressWarnings("rawtypes")
public class YamlAccessor {

	/**
	 * The list returned by the last getList call.
	 */
	public List list = new ArrayList();
	public TextureAtlas atlas;

	private Map<String, Object> node = new HashMap<>();

	@SuppressWarnings("unchecked")
	public void setNextYamlNode(Object yamlNode) {
		node = (Map<String, Object>) yamlNode;
	}

	public boolean hasKey(String key) {
		return node.containsKey(key);
	}

	public String getString(String key) {
		Object value = node.get(key);
		return value == null ? null : String.valueOf(value);
	}

	public int getInteger(String key) {
		return ((Number) node.get(key)).intValue();
	}

	public float getFloat(String key) {
		return ((Number) node.get(key)).floatValue();
	}

	public boolean getBoolean(String key) {
		Object value = node.get(key);
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		return Boolean.parseBoolean(String.valueOf(value));
	}

	public Map getMap(String key) {
		return (Map) node.get(key);
	}

	public List getList(String key) {
		Object value = node.get(key);
		list = value == null ? new ArrayList() : (List) value;
		return list;
	}

	/**
	 * Cuts the atlas region into columns x rows equal frames, taken row by row.
	 */
	public Animation<TextureRegion> getAnimation(String region, int columns, int rows, float frameDuration) {
		TextureRegion whole = atlas.findRegion(region);
		TextureRegion[][] cells = whole.split(whole.getRegionWidth() / columns,
				whole.getRegionHeight() / rows);
		Array<TextureRegion> frames = new Array<>(TextureRegion.class);
		for (TextureRegion[] row : cells) {
			for (TextureRegion cell : row) {
				frames.add(cell);
			}
		}
		return new Animation<>(frameDuration, frames);
	}
}
