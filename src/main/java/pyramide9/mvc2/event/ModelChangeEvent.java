package pyramide9.mvc2.event;

/**
 * Class representing a change event for the view to update according to, if this event isn't a marker ("empty") or if null
 */
public class ModelChangeEvent extends ViewUpdateEvent {
    private final boolean isFull;

    public ModelChangeEvent() {
        // The default is an empty marker, which never triggers a full update().
        this(false);
    }

    public ModelChangeEvent(boolean isFull) {
        this.isFull = isFull;
    }

    public boolean empty() {
        return !isFull;
    }

    public boolean full() {
        return isFull;
    }
}
