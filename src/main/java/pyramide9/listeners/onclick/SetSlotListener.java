/*
 * Writes a fixed value into a Slot when a widget changes, but only if every attached
 * ListenerCondition is satisfied. With toggle-off enabled, firing while the slot already holds
 * that same instance clears it to null, so one button can select and deselect.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.ArrayList;

import pyramide9.datamodel.Slot;
import pyramide9.listenerconditions.ListenerCondition;

public class SetSlotListener<T> extends ChangeListener {
	private final Slot<T> slot;
	private final T value;
	private boolean toNullIfSame;
	private ArrayList<ListenerCondition> conditions = new ArrayList<>();
	
	
	public SetSlotListener(Slot<T> slot, T value) {
		this(slot, value, false);
	}
	
	public SetSlotListener(Slot<T> slot, T value, boolean setToNullIfSame) {
		super();
		this.slot = slot;
		this.value = value;
		this.toNullIfSame = setToNullIfSame;
	}
	
	public SetSlotListener(Slot<T> slot, T value, boolean setToNullIfSame, ListenerCondition condition) {
		this(slot, value, setToNullIfSame);
		conditions.add(condition);
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		boolean result = true;
		boolean finalResult = true;
		// Every condition is evaluated even after one fails, and any false result blocks the
		// write.
		for (ListenerCondition condition : conditions) {
			result = condition.isSatisfied();
			if (!result) {
				finalResult = result;
			}
		}
		
		if (finalResult) {
			// This is reference equality, so an equal but distinct object is written rather than
			// cleared.
			if (slot.value == value && this.toNullIfSame) {
				if (slot.value == value && toNullIfSame)
					slot.value = null;
			}
			else slot.value = value;
			if (slot.value != null) {
			}
		}
	}
}
