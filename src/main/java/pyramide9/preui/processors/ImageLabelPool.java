package pyramide9.preui.processors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;

import pyramide9.preui.elements.PyramideImage;

/**
 * Pool of images that all start with the same region.
 */
public class ImageLabelPool extends Pool<PyramideImage> {
	private final TextureRegion region;

	public ImageLabelPool(int size, TextureRegion region) {
		super(size);
		this.region = region;
		fill(size);
	}

	@Override
	protected PyramideImage newObject() {
		return new PyramideImage(region);
	}
}
