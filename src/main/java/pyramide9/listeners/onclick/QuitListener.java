/*
 * Asks the libGDX application to exit when the actor fires a change event.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class QuitListener extends ChangeListener {

	public QuitListener(){
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		Gdx.app.exit();
	}
}
