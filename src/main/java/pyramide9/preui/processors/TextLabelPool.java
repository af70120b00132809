/*
 * Creates size empty labels on the shared skin up front, so early obtain calls reuse them instead
 * of allocating.
 */
package pyramide9.preui.processors;

import com.badlogic.gdx.utils.Pool;

import pyramide9.preui.elements.PyramideLabel;

/**
 * Pool of empty text labels.
 */
public class TextLabelPool extends Pool<PyramideLabel> {
	public TextLabelPool(int size) {
		super(size);
		fill(size);
	}

	@Override
	protected PyramideLabel newObject() {
		return new PyramideLabel("");
	}
}
