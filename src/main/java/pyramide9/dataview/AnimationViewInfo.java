package pyramide9.dataview;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import pyramide9.objects.DataNode;

/**
 * An animation cut from one image into columns times rows frames.
 */
public class AnimationViewInfo extends DataNode {

	public float frameDuration;
	public int columns;
	public int rows;
	public Animation<TextureRegion> animation;
}
