package pyramide9.datamodel.creature;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import pyramide9.objects.movement.MapObject;

/**
 * Image actor standing for a map object on the map view.
 */
public class MapObjectActor extends Image {

	public MapObject mapObject;

	public MapObjectActor(TextureRegionDrawable drawable, MapObject mapObject) {
		super(drawable);
		this.mapObject = mapObject;
	}

}
