package pyramide9.archetypes.common.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pyramide9.mvc.views.GenericMapView;
import pyramide9.objects.movement.MovementGoal;
import pyramide9.objects.movement.Point;
import org.newdawn.slick.util.pathfinding.Path;

public class PathOverlayLegacy {

    public HashMap<Point, Actor> pathOverlayByPoint;
    public List<Actor> pathOverlay;
    public TextureRegion pathImage;
    public final GenericMapView view;
    public final float PATH_FADE_OUT_TIME = 0.1f;

    public PathOverlayLegacy(GenericMapView view) {
        this.view = view;
    }

    /**
     * Hides all markers, then shows the active creature's current path, if it has one.
     */
    public void clearAndUpdateGoalDisplay() {
        // clear path overlay
        for (Actor pathActor : pathOverlay) {
            // Earlier fades are dropped, so the fades queued here are the ones a marker ends with.
            pathActor.clearActions();
            pathActor.addAction(Actions.fadeOut(PATH_FADE_OUT_TIME));
        }

        // add goal markers to overlay
        MovementGoal goal = view.activeCreature.movementGoal;
        if (goal != null) {
            // Steps past the marker pool (150, or none without a pathImage) get no marker.
            for (int i = 1; i < Math.min(goal.path.getLength(), pathOverlay.size()); i++) { // starts at 1 to ignore the current location
                Path.Step step = goal.path.getStep(i);
                float pmX = step.getX() * view.rawTileSizeX;
                float pmY = (view.getMap().getHeightInTiles() - 1 - step.getY()) * view.rawTileSizeY;
                Actor pathActor = pathOverlay.get(i);
                // Fades in at twice the fade-out time, after waiting for the fade-out to finish.
                pathActor.addAction(Actions.sequence(Actions.delay(PATH_FADE_OUT_TIME), Actions.moveTo(pmX, pmY), Actions.fadeIn(PATH_FADE_OUT_TIME * 2)));
                pathOverlayByPoint.put(new Point(step.getX(), step.getY()), pathActor);
            }
        }
    }

    /**
     * Must run before any other method. pathImage must already be set, otherwise the pool stays
     * empty.
     */
    public void initPathOverlay() {
        pathOverlayByPoint = new HashMap<>();
        pathOverlay = new ArrayList<>();
        if (pathImage != null) {
            for (int i = 0; i < 150; i++) { // more than enough
                Image pathWaypointActor = new Image(pathImage);
                // A zero-length fade hides each marker right away, before it is first drawn.
                pathWaypointActor.addAction(Actions.fadeOut(0));
                pathOverlay.add(pathWaypointActor);
                view.stage.addActor(pathWaypointActor);
            }
        }
    }

    /**
     * The point must be a step of the path shown last.
     */
    public void removePathMarker(Point from) {
        // A fade-in still queued for this marker would end after the fade-out, so it is dropped.
        Actor marker = pathOverlayByPoint.get(from);
        marker.clearActions();
        marker.addAction(Actions.fadeOut(PATH_FADE_OUT_TIME));
    }
}
