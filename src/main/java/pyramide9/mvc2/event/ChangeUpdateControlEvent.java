/*
 * View event whose start flag AbstractView applies to switch automatic updating on or off.
 */
package pyramide9.mvc2.event;

public class ChangeUpdateControlEvent extends ViewUpdateEvent {
    public boolean start;

    public ChangeUpdateControlEvent(boolean start) {
        this.start = start;
    }
}
