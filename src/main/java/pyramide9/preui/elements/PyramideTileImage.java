/*
 * An image pinned to a map point, whose stage coordinates come from a map view and its zoom.
 * Because draw recomputes the coordinates every frame, the image follows the view without explicit
 * updates.
 */
package pyramide9.preui.elements;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import pyramide9.mvc.views.GenericMapView;
import pyramide9.objects.movement.Point;

/**
 * Image that bases their location on the position / map
 */

public class PyramideTileImage extends PyramideImage {
    private GenericMapView view;
    public Point position;
    public float scale = 1;
    
    public PyramideTileImage(TextureRegion region, Pixmap setPicture, Point setPosition, GenericMapView setView) {
        super(region, setPicture);
        this.view = setView;
        this.position = setPosition;
    }
    
    public void recalculateCoords() {
        // The view's stage coordinate for the point is multiplied by the current map zoom. The
        // stored scale is reapplied on each call.
        setX(view.getPositionStageCoordX(position) * view.mapZoom);
        setY(view.getPositionStageCoordY(position) * view.mapZoom);
        setScale(scale);
    }

    /**
     * Unlike the inherited float setPosition, this takes a map point and places the image
     * immediately.
     */
    public void setPosition(Point position) {
        this.position = position;
        recalculateCoords();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        recalculateCoords();
        super.draw(batch, parentAlpha);
    }
    
    
    
    
}
