/*
 * Keeps text labels on map tiles: each tile position maps to an overlay container that adds or
 * removes labels by code, and removed labels go back to the shared tile label pool.
 */
package pyramide9.mvc.views;

import java.util.HashMap;
import java.util.Map;

import pyramide9.map.view.TileOverlayContainer;
import pyramide9.objects.movement.Point;

public class GenericMapHUDView extends PyramideView {

    public Map<Point, TileOverlayContainer> tileOverlays = new HashMap<>();

    public GenericMapHUDView() {

    }

    public GenericMapView getMapView() {
        throw new UnsupportedOperationException();
    }

    public void setLabelForTile(Point position, String labelCode) {
        // A position without an overlay entry makes get() return null here.
        tileOverlays.get(position).addLabel(labelCode, this, getMapView());
    }

    public void setLabelForTile(int x, int y, String labelCode) {
        setLabelForTile(new Point(x, y), labelCode);
    }

    public void removeLabelFromTile(Point position, String labelCode) {
        tileLabelPool.removeLabel(tileOverlays.get(position).removeLabel(labelCode));
    }
}
