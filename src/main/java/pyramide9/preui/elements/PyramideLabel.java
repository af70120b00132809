package pyramide9.preui.elements;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pyramide9.objects.Invokable;
import pyramide9.preui.UiManager;

/**
 * Label with the shared skin's default style.
 */
public class PyramideLabel extends Label {
	public PyramideLabel(String text) {
		super(text, UiManager.instance().skin());
	}

	public PyramideLabel(String text, float x, float y) {
		this(text);
		setPosition(x, y);
	}

	public void setTouchable(boolean touchable) {
		setTouchable(touchable ? Touchable.enabled : Touchable.disabled);
	}

	/**
	 * A Label fires no ChangeEvent, so a ClickListener invokes the action.
	 */
	public void addActionOnClick(Invokable invokable) {
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				invokable.invoke();
			}
		});
	}
}
