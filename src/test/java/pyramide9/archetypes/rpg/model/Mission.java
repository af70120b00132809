package pyramide9.archetypes.rpg.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;
import java.util.List;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.map.PyramideMap;
import pyramide9.mvc.controllers.turncontrollers.CreatureMovementController;
import pyramide9.mvc.controllers.turncontrollers.TurnbasedCreatureMovementController;
import pyramide9.mvc.controllers.turncontrollers.TurnbasedInvokableCreatureMovementController;
import pyramide9.mvc.views.GenericMapView;
import pyramide9.objects.movement.Point;
import pyramide9.preui.UiManager;
import pyramide9.primitives.FloatPoint;

/**
 * Test support, the game maker's part of a mission screen: an RPGMapModel on mission1, a map view
 * that shows the model's floor, and one of the turn controllers.
 * Build and use it on the render thread.
 */
public class Mission {
	public final RPGMapModel model = new RPGMapModel();
	public final View view = new View();
	public final CreatureMovementController controller;

	public class View extends GenericMapView {
		View() {
			super(model.getMVCModel());
		}

		@Override
		public PyramideMap getMap() {
			return model.floor;
		}
	}

	public Mission(boolean invokable) {
		model.mapView = view;
		controller = invokable ? new TurnbasedInvokableCreatureMovementController(model, view)
				: new TurnbasedCreatureMovementController(model, view);
		model.creatureMovementControllerManager.activeController = controller;
		view.input = new InputAdapter();
		model.init();
		view.onAssetsLoaded(UiManager.instance().assets());
		view.init();
		view.show();
		view.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/**
	 * Frames of a little more than one movement step each, while the creature has a goal and play
	 * goes on.
	 */
	public void play(RPGCreature creature) {
		for (int i = 0; i < 300 && creature.movementGoal != null && controller.isPlaying; i++)
			step();
	}

	public void step() {
		model.update(0.3f);
		view.stage.act(0.3f);
	}

	public void walk(RPGCreature creature, int x, int y) {
		creature.addGoal(model.canAddGoal(creature, new Point(x, y)));
		model.startPlaying();
		play(creature);
	}

	/**
	 * A left click on the middle of the tile, through the input processor the view set.
	 */
	public void click(Point tile) {
		FloatPoint screen = view.getScreenCoords(tile.x + 0.5f, tile.y - 0.5f);
		int x = (int) screen.x, y = Gdx.graphics.getHeight() - (int) screen.y;
		Gdx.input.getInputProcessor().touchDown(x, y, 0, Input.Buttons.LEFT);
		Gdx.input.getInputProcessor().touchUp(x, y, 0, Input.Buttons.LEFT);
	}

	public List<String> events() {
		List<String> lines = new ArrayList<>();
		for (Actor actor : view.getEventWindow().interactionChoicesTable.getChildren())
			lines.add(((Label) actor).getText().toString());
		return lines;
	}
}
