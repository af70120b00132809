package pyramide9.preui.elements;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Image that can keep the Pixmap of its picture as an alpha mask.
 */
public class PyramideImage extends Image {
	public Pixmap picture = null;

	public PyramideImage(TextureRegion region) {
		super(region);
	}

	public PyramideImage(NinePatch patch) {
		super(patch);
	}

	public PyramideImage(TextureRegion region, Pixmap setPicture) {
		this(region);
		this.picture = setPicture;
	}

	/**
	 * Shows the region and resizes to its size.
	 */
	public void setImage(TextureRegion region) {
		setDrawable(new TextureRegionDrawable(region));
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}
}
