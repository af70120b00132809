/*
 * Makes a target visible on a change event, and the constructor used decides the target. A plain
 * Actor is set visible, a Toggleable is enabled, or the Slot's current value is enabled when not
 * null. Each constructor assigns one of the three fields and leaves the others null.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.Objects;

import pyramide9.datamodel.Slot;
import pyramide9.objects.Toggleable;
import pyramide9.preui.elements.PyramideTextButton;
import pyramide9.preui.elements.windows.PyramideWindow;

public class ShowListener extends ChangeListener{
	private final Actor actor;
	private final Toggleable toggleObject;
	private final Slot<?> slot;
	public ShowListener(Actor actor) {
		super();
		this.actor = actor;
		toggleObject = null;
		slot = null;
	}
	
	/**
	 * The cast selects the Toggleable constructor, which rejects null through requireNonNull.
	 */
	public ShowListener(PyramideWindow toggleObject) {
		this((Toggleable) toggleObject);
	}
	
	public ShowListener(Toggleable toggleObject) {
		this.actor = null;
		slot = null;
		this.toggleObject = Objects.requireNonNull(toggleObject);
	}
	
	public ShowListener(PyramideTextButton toggleObject) {
		this((Toggleable) toggleObject);
	}
	
	public ShowListener(Slot slot) {
		this.actor = null;
		this.toggleObject = null;
		this.slot = slot;	
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		if (this.actor != null) {
			this.actor.setVisible(true);
		} else if (toggleObject != null) {
			toggleObject.enable();
		} else {
			// The slot's value is read at event time and must be a Toggleable.
			if (slot.value != null) {
				((Toggleable)slot.value).enable();
			}
		}
	}
}
