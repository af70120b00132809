/*
 * Calls invoke on the given Invokable each time the actor reports a change, so any Invokable can
 * be wired to a button.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import pyramide9.objects.Invokable;

public class InvokeListener extends ChangeListener {

	private final Invokable trigger;

	public InvokeListener(Invokable setTrigger){
		trigger = setTrigger;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		trigger.invoke();
	}

}
