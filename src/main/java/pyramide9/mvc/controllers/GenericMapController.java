package pyramide9.mvc.controllers;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.mvc.views.GenericMapView;
import pyramide9.objects.movement.MovementGoal;
import pyramide9.objects.movement.Point;

/**
 * Handles clicks on the map: a click on a PC selects it, a tile click sends the selected creature
 * there.
 */
public class GenericMapController extends PyramideInputController {

	protected TiledMapModel model;
	protected GenericMapView view;

	public GenericMapController(TiledMapModel model, GenericMapView view) {
		this.model = model;
		this.view = view;
	}

	public void creatureClicked(RPGCreature creature) {
		if (!creature.isPC()) return;
		view.activeCreature = creature;
		view.centerOnObject(creature);
	}

	/**
	 * Does nothing without a selected creature or when the tile cannot be reached. Otherwise the
	 * path is shown and the movement controller starts playing.
	 */
	public void tileClicked(Point tile) {
		if (view.activeCreature == null) return;
		MovementGoal goal = model.canAddGoal(view.activeCreature, tile);
		if (goal != null) {
			view.activeCreature.addGoal(goal);
			view.pathOverlay.clearAndUpdateGoalDisplay();
			model.creatureMovementControllerManager.activeController.startPlaying();
		}
	}
}
