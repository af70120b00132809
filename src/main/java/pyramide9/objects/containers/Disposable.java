package pyramide9.objects.containers;

/**
 * A node that can be marked done, so its owner can drop it.
 */
public interface Disposable {
	public boolean isDone();

	public void setDone(boolean done);
}
