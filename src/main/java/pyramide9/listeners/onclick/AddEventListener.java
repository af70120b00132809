/*
 * On each change event, hands the fixed event string to the given EventWindow's addEvent.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import pyramide9.preui.layouts.EventWindow;

public class AddEventListener extends ChangeListener {

	private final EventWindow eventWindow;
	private final String event;

	public AddEventListener(EventWindow setWindow, String setEvent){
		eventWindow = setWindow;
		event = setEvent;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		// this.event is the stored string; the bare name would be the ChangeEvent parameter.
		eventWindow.addEvent(this.event);
	}
}
