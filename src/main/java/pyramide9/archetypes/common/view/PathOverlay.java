/*
 * Shows a movement goal's path as fading markers on this overlay's own stage, one marker per step
 * after the first. switchGoal grows a reusable pool of markers to the path's length, then fades
 * every marker out. It then sends each step's marker to its tile and fades it back in, so leftover
 * markers from a longer earlier path stay hidden. removePathMarker fades out the marker recorded
 * for one point.
 */
package pyramide9.archetypes.common.view;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pyramide9.objects.movement.MovementGoal;
import pyramide9.objects.movement.Point;
import org.newdawn.slick.util.pathfinding.Path;

public class PathOverlay implements TiledMapOverlay {

  private static final float PATH_FADE_TIME = 0.1F;
  private final List<Actor> markers = new ArrayList<>();
  private final TextureRegion pathImage;
  private final HashMap<Point, Actor> markersByPoint = new HashMap<>();
  private final Stage stage = new Stage();
  private final int mapHeight;

  public PathOverlay(TextureRegion pathImage, TiledMap map) {

    this.pathImage = pathImage;
    mapHeight = map.getProperties().get("height", Integer.class);
  }

  public void switchGoal(MovementGoal goal) {

    // add new markers
    if (goal.path.getLength() > markers.size()) {
      // The pool only grows, so afterwards it is at least as long as the path and markers.get(i)
      // stays in range. For example, a path of 5 with 3 markers adds 2.
      int difference = goal.path.getLength() - markers.size();
      for (int i = 0; i < difference; i++) {
        Image marker = new Image(pathImage);
        markers.add(marker);
        stage.addActor(marker);
      }
    }

    // fade out all markers
    for (Actor pathActor : markers) {
      pathActor.addAction(Actions.fadeOut(PATH_FADE_TIME));
    }

    // activate markers for this path, note that the index of markers is offset by one
    for (int i = 1; i < goal.path.getLength(); i++) {
      Path.Step step = goal.path.getStep(i);
      float pmX = step.getX() * pathImage.getRegionWidth();
      // Flips rows because map row 0 is drawn at the top. The image region's size serves as the
      // tile size; with mapHeight 10, step y 0 lands on row 9.
      int invertedY = mapHeight - 1 - step.getY();
      float pmY = invertedY * pathImage.getRegionHeight();
      final Actor pathActor = markers.get(i);
      // add actions to path marker: delay(wait out other animations), move, fade in
      pathActor.addAction(
          Actions.sequence(Actions.delay(PATH_FADE_TIME), Actions.moveTo(pmX, pmY),
              Actions.fadeIn(PATH_FADE_TIME)));
      // Entries from earlier paths are kept; a point that shows up again is overwritten with its
      // new marker.
      markersByPoint.put(new Point(step.getX(), step.getY()), pathActor);
    }
  }

  public void removePathMarker(Point from) {
    // The point must be a step recorded by switchGoal, otherwise get returns null and this call
    // throws.
    markersByPoint.get(from).addAction(Actions.fadeOut(PATH_FADE_TIME));
  }

  @Override
  public void draw(OrthographicCamera camera) {
    stage.getViewport().setCamera(camera);
    stage.act();
    stage.draw();
  }
}
