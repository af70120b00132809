package pyramide9.objects;

import pyramide9.mvc.views.Recalculable;

/**
 * Something that can be switched on and off, e.g. shown and hidden.
 */
public interface Toggleable extends Recalculable {
	public void enable();

	public void disable();

	public boolean isEnabled();
}
