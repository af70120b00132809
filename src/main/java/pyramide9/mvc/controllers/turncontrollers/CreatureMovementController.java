package pyramide9.mvc.controllers.turncontrollers;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.mvc.views.GenericMapView;

/**
 * Moves the creatures of a map model while playing, and tells the view about each move.
 */
public abstract class CreatureMovementController {

	protected TiledMapModel model;
	protected GenericMapView view;
	public boolean isPlaying = false;
	// time since the last movement step, in seconds
	protected float timeSinceTurn = 0;

	public CreatureMovementController(TiledMapModel model, GenericMapView view) {
		this.model = model;
		this.view = view;
	}

	public void startPlaying() {
		isPlaying = true;
	}

	public void stopPlaying() {
		isPlaying = false;
		view.playStopped();
	}

	/**
	 * Hook; subclasses keep their own moving creature.
	 */
	public void setMovingCreatureToNull() {
	}

	public abstract void update(float dt);

	public abstract void moveCreature(RPGCreature creature);

	public abstract RPGCreature getMovingCreature();

	public abstract void processMovement();

	public abstract void recalculate();
}
