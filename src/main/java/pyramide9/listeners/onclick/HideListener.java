/*
 * Hides or disables a target on change: an Actor is made invisible, while a Toggleable, or the
 * Toggleable held in a slot, is disabled.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import pyramide9.datamodel.Slot;
import pyramide9.objects.Toggleable;
import pyramide9.preui.elements.windows.PyramideWindow;

public class HideListener extends ChangeListener {

	private final Actor actor;
	private final Toggleable toggleObject;
	private final Slot<Toggleable> slot;

	public HideListener(Actor actor){
		this.actor = actor;
		toggleObject = null;
		slot = null;
	}

	/**
	 * A PyramideWindow is handled through the Toggleable constructor.
	 */
	public HideListener(PyramideWindow window) {
		this((Toggleable) window);
	}

	public HideListener(Toggleable toggleObject){
		actor = null;
		this.toggleObject = toggleObject;
		slot = null;
	}

	public HideListener(Slot<Toggleable> setSlot){
		actor = null;
		toggleObject = null;
		slot = setSlot;
	}

	@Override
	public void changed(ChangeEvent changeEvent, Actor actor) {
		// Each constructor sets exactly one target, and they are checked in this order: actor,
		// then toggleObject, then slot.
		if(this.actor != null){
			this.actor.setVisible(false);
		}else if(toggleObject != null){
			toggleObject.disable();
		} else {
			// The slot is read at click time; an empty slot does nothing.
			if(slot.value != null) {
				slot.value.disable();
			}
		}
	}
}
