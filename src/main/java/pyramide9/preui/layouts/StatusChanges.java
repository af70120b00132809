package pyramide9.preui.layouts;

import java.util.ArrayList;

/**
 * Ordered list of status lines, shown by EventWindow and GenericInteractionView.
 */
public class StatusChanges extends ArrayList<StatusChange> {
	public boolean add(String text) {
		return add(new StatusChange(text, false));
	}

	public void addExtendableEvent(String text) {
		add(new StatusChange(text, true));
	}
}
