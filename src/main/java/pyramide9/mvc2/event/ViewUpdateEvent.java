/*
 * Base event type that ViewUpdateListener and AbstractView recognise as view updates.
 */
package pyramide9.mvc2.event;

import com.badlogic.gdx.scenes.scene2d.Event;

public class ViewUpdateEvent extends Event {
}
