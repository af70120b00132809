/*
 * Sets an actor's visibility on a change event. A non-null sign forces visible or hidden. A null
 * sign, which the one-argument constructor leaves in place, toggles the current visibility.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class VisibilityListener extends ChangeListener {
	public Actor effectActor;
	public Boolean sign = null;
	
	public VisibilityListener(Actor actor) {
		effectActor = actor;
	}
	
	public VisibilityListener(Actor actor, Boolean toWhat) {
		effectActor = actor;
		if (toWhat != null)
			sign = toWhat;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		if (sign != null) {
			if  (sign)
				effectActor.setVisible(true);
			else
				effectActor.setVisible(false);
		} else {
			effectActor.setVisible(!effectActor.isVisible());
		}
	};
	
	
}
