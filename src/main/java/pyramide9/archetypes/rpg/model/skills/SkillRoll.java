/*
 * Holds one skill check: a description and difficulty, plus the success and failure outcomes. Each
 * onX method stores the new Outcome in its field and returns it.
 */
package pyramide9.archetypes.rpg.model.skills;

import pyramide9.archetypes.common.view.TiledMapView;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.archetypes.rpg.model.map.Outcome;

/**
 * Description for a dice roll.
 */
public class SkillRoll {
  public RPGCreature merc;
  public String skillUsed;
  public String description;
  public int difficulty;
  public Outcome onSuccess;
  public Outcome onFailure;

  public SkillRoll(String description, int difficulty) {

    this.description = description;
    this.difficulty = difficulty;
  }

  public SkillRoll() {
  }

  public Outcome onSuccess(String description, TiledMapView view) {
    onSuccess = new Outcome(description, true, view);
    return onSuccess;
  }

  public Outcome onFailure(String description, TiledMapView view) {
    onFailure = new Outcome(description, false, view);
    return onFailure;
  }

  public String getFullDescription() {

    // Formats as description, runtime class name and difficulty, e.g. "Pick lock  (SkillRoll)
    // (5)". A subclass shows its own simple name here.
    return description + "  (" + getClass().getSimpleName() + ")  (" + difficulty
            + ")";
  }

}
