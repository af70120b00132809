/*
 * Window, label and text-button styles are all looked up by name in the skin that UiManager holds,
 * through one generic lookup that tries the name first and falls back. The single shared instance
 * is made lazily on the first instance() call; the constructor is still public, yet every instance
 * reads the same skin.
 */
package pyramide9.preui.processors;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import pyramide9.preui.UiManager;

/**
 * Hands out the named styles of the shared skin; a name the skin lacks gives the "default" style.
 */
public class StyleFactory {
	private static StyleFactory instance;

	public StyleFactory() {
	}

	public static StyleFactory instance() {
		if (instance == null)
			instance = new StyleFactory();
		return instance;
	}

	public Window.WindowStyle getWindowStyle(String name) {
		return getStyle(name, Window.WindowStyle.class);
	}

	public Label.LabelStyle getLabelStyle(String name) {
		return getStyle(name, Label.LabelStyle.class);
	}

	public TextButton.TextButtonStyle getButtonStyle(String name) {
		return getStyle(name, TextButton.TextButtonStyle.class);
	}

	/**
	 * The skin is fetched anew on each call, so a skin swapped in UiManager is used at once; e.g.
	 * getLabelStyle("title") returns the "title" label style if the skin has one, else its
	 * "default" label style.
	 */
	private <T> T getStyle(String name, Class<T> type) {
		Skin skin = UiManager.instance().skin();
		if (skin.has(name, type))
			return skin.get(name, type);
		return skin.get("default", type);
	}
}
