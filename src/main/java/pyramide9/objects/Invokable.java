package pyramide9.objects;

/**
 * An action run on demand (click handlers, scripts, animation callbacks).
 */
@FunctionalInterface
public interface Invokable {
	public void invoke();
}
