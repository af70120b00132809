package pyramide9.preui.processors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

import pyramide9.mvc.views.GenericMapView;
import pyramide9.objects.movement.Point;
import pyramide9.preui.elements.PyramideTileImage;

/**
 * Keeps the map-anchored images in use, so they can follow zoom changes of the map view.
 */
public class TileLabelPool {
	private final List<PyramideTileImage> active;

	public TileLabelPool(int size) {
		active = new ArrayList<PyramideTileImage>(size);
	}

	/**
	 * A new image of the region, anchored to the tile of the given map view.
	 */
	public PyramideTileImage obtain(TextureRegion region, Point tile, GenericMapView view) {
		PyramideTileImage image = new PyramideTileImage(region, null, tile, view);
		image.recalculateCoords();
		active.add(image);
		return image;
	}

	public void recalculatePositions(GenericMapView view) {
		for (PyramideTileImage image : active)
			image.recalculateCoords();
	}

	public void removeLabel(PyramideTileImage image) {
		if (image == null)
			return;
		image.remove();
		active.remove(image);
	}
}
