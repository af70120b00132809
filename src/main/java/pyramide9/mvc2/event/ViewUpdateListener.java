/*
 * Scene2d listener that passes every ViewUpdateEvent to viewUpdate, then stops the event and
 * reports it handled; other events are left for other listeners.
 */
package pyramide9.mvc2.event;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class ViewUpdateListener implements EventListener {
    public boolean handle(Event e) {
        if (e instanceof ViewUpdateEvent) {
            ViewUpdateEvent event = (ViewUpdateEvent) e;
            viewUpdate(event);
            event.stop();
            return true;
        } else {
            return false;
        }
    }

    public abstract void viewUpdate(ViewUpdateEvent event);
}
