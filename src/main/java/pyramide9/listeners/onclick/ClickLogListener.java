/*
 * Writes a fixed line to the libGDX log under the "info" tag on every change event.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class ClickLogListener extends ChangeListener {

	@Override
	public void changed(ChangeEvent changeEvent, Actor actor) {
		Gdx.app.log("info", "This stuff just got clicked");		
	}
}
