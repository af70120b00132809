/*
 * Calls changed on a GenericMVCModelAspect each time the pointer leaves the actor carrying this
 * listener, so the model is recomputed whenever a hover ends.
 */
package pyramide9.listeners.onhover;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pyramide9.archetypes.rpg.aspects.impl.GenericMVCModelAspect;

public class RecalculateModelOnUnhover extends InputListener {
	private final GenericMVCModelAspect model;

	public RecalculateModelOnUnhover(GenericMVCModelAspect model) {
		this.model = model;
	}

	@Override
	public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
		model.changed();
	}
	

}
