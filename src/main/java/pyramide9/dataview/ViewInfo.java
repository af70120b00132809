package pyramide9.dataview;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import pyramide9.objects.DataNode;

/**
 * One image of the game: its region, a drawable of that region, and the picture's pixels as an
 * alpha mask.
 */
public class ViewInfo extends DataNode {

	public TextureRegion image;
	public TextureRegionDrawable drawableImage;
	public Pixmap picture;

	public ViewInfo() {
	}

	/**
	 * Builds the view from a single image file; the id is the file name without extension.
	 */
	public ViewInfo(FileHandle png) {
		image = new TextureRegion(new Texture(png));
		drawableImage = new TextureRegionDrawable(image);
		picture = new Pixmap(png);
		setId(png.nameWithoutExtension());
	}
}
