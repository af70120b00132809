/*
 * Shows each added creature as an image actor on its own stage, placed at the creature's tile with
 * the y axis flipped so map row 0 sits at the top. A map from creature to actor lets remove detach
 * the right image. Draw points the stage at the caller's camera, then advances and renders it.
 */
package pyramide9.archetypes.common.view;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.HashMap;
import java.util.Map;

import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.common.entities.Creature;
import pyramide9.archetypes.common.entities.Position;

public class CreatureOverlay implements TiledMapOverlay {

  private final Map<Creature, Actor> creatures;
  private final Stage stage = new Stage();

  private final int tileSize;
  private final int mapHeight;
  private final Texture creatureTexture;

  public CreatureOverlay(int tileSize, int mapHeight) {
    this.tileSize = tileSize;
    this.mapHeight = mapHeight;
    creatures = new HashMap<>();
    creatureTexture =
        new Texture(GameModelDataProvider.getPathToAssets().resolve("img/mini-portrait-0.png").toString());
  }

  public void add(Creature creature) {
    Position position = creature.getPosition();
    Actor actor = new Image(creatureTexture);

    stage.addActor(actor);
    creatures.put(creature, actor);
    // The position is read once, when the creature is added. With mapHeight 20, tileSize 32 and
    // tile y 0, the actor's y is (20 - 0 - 1) * 32 = 608, which is the top row.
    actor.setPosition(position.getX() * tileSize, (mapHeight - position.getY() - 1.0F) * tileSize);
  }

  public void remove(Creature creature) {
    Actor actor = creatures.remove(creature);
    if (actor != null) actor.remove();
  }

  @Override
  public void draw(OrthographicCamera camera) {
    stage.getViewport().setCamera(camera);
    stage.act();
    stage.draw();
  }
}
