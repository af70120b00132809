package pyramide9.map.view;

import java.util.HashMap;
import java.util.Map;

import pyramide9.mvc.views.GenericMapHUDView;
import pyramide9.mvc.views.GenericMapView;
import pyramide9.objects.movement.Point;
import pyramide9.preui.UiManager;
import pyramide9.preui.elements.PyramideTileImage;

/**
 * The labels shown on one tile of the map, kept by label code.
 */
public class TileOverlayContainer {

	public final Point tile;
	private final Map<String, PyramideTileImage> labels = new HashMap<>();

	public TileOverlayContainer(Point tile) {
		this.tile = tile;
	}

	/**
	 * Shows the atlas image labelCode on this tile, on the HUD's stage. A label already shown under
	 * the same code goes back to the pool.
	 */
	public void addLabel(String labelCode, GenericMapHUDView hud, GenericMapView mapView) {
		PyramideTileImage label = hud.tileLabelPool.obtain(UiManager.instance().atlas().findRegion(labelCode), tile, mapView);
		hud.stage.addActor(label);
		PyramideTileImage replaced = labels.put(labelCode, label);
		if (replaced != null) hud.tileLabelPool.removeLabel(replaced);
	}

	/**
	 * Returns null when no label with that code is shown.
	 */
	public PyramideTileImage removeLabel(String labelCode) {
		return labels.remove(labelCode);
	}
}
