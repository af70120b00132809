package pyramide9.mvc.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.List;

import pyramide9.archetypes.rpg.aspects.holders.MVCModelHolderAspect;
import pyramide9.mvc.PyramideGame;
import pyramide9.mvc.controllers.PyramideInputController;
import pyramide9.mvc2.PostInjectionProcessed;
import pyramide9.mvc2.controller.AbstractController;
import pyramide9.mvc2.view.AbstractStateView;
import pyramide9.mvc2.view.AbstractView;

/**
 * The PyramideState separates a game state, or screen, into three layers: Model, View and Controller. <br>
 * <br>
 * The Model holds the data and is the data backend. An example of model can be a PlayingField. <br>
 * The View lists Actors that show user interfaces to the user, and has listeners that pass user actions on to the controller. <br>
 * The Controller has access to the model and view and interprets events coming from the view, possibly changing the model to reflect these actions.
 */
public class PyramideState<TModel extends MVCModelHolderAspect, TController extends AbstractController, TView extends AbstractStateView<TModel, TController>> implements Screen, PostInjectionProcessed {

	public PyramideGame genericGame;
	
	// a top-level stage object to connect the UI
	private Stage stage = new Stage();

	// main input multiplexor that handles input
	private InputMultiplexer inputMultiplexer = new InputMultiplexer();

	public InputAdapter input;
	
	public boolean overridesInput = true;
	

	private TView view = null;
	public TModel model = null;
	
	protected PyramideInputController mainController = null;
	
	private List<AbstractView> views = new ArrayList<AbstractView>();


	public String ID;

	public PyramideState(String setID) {


		ID =setID;
	}

	/**
	 * Going through setView makes the view the stage's only actor.
	 */
	public PyramideState(String setID,TModel model, TView view) {


		ID =setID;
		this.model=model;
		setView(view);
	}
	
	@Override
	public void render (float delta) {

        // The controller updates before the stage acts, so its changes are drawn in the same
        // frame.
        if (mainController!= null) {
        	mainController.update(delta);
        }
        
		if (stage!=null) {
			stage.act(delta);
			stage.draw();
		}
		
		// Extra views only act here. Nothing in this method draws them.
		for (AbstractView view: views) {
			view.act(delta);
		}
	}

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void show () {
		if (view!=null) view.show();
		if (mainController!=null) mainController.show();
		// Input is replaced on every show. The stage is added first, so UI actors get each event
		// before the extra input adapter. The multiplexer stops at the first processor that
		// handles an event.
		if (overridesInput) {
			Gdx.input.setInputProcessor (inputMultiplexer);
			inputMultiplexer.clear();
			inputMultiplexer.addProcessor(stage);
			if (input!=null) inputMultiplexer.addProcessor(input);
		}
	}
	
	@Override
	public void hide () {
		if (view!=null) view.hide();
		if (mainController!=null) mainController.hide();
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		stage.dispose();
	}

	public Stage getStage () {
		return stage;
	}

	/**
	 * The view must not be null, since setFillParent is called on it. Clearing the stage removes
	 * any previous view.
	 */
	public void setView(TView view) {
		this.view = view;
		stage.clear();
		stage.addActor(view);
		// Makes the view size itself to the stage.
		view.setFillParent(true);
	}

	public TView getView() {
		return view;
	}

	@Override
	public void postInjection() {
		// Forwarded only to the view, the model and sub-views that implement the interface.
		if (view instanceof PostInjectionProcessed) 
			view.postInjection();
		if (model instanceof PostInjectionProcessed)
			((PostInjectionProcessed)model).postInjection();
		for (AbstractView subView: views) {
			if (subView instanceof PostInjectionProcessed) subView.postInjection();
		}
	}

	public List<AbstractView> getViews() {
		return views;
	}
}
