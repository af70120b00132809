package pyramide9.preui.elements;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import pyramide9.listeners.onclick.InvokeListener;
import pyramide9.objects.Invokable;
import pyramide9.objects.Toggleable;
import pyramide9.preui.UiManager;

/**
 * TextButton on the shared skin, optionally linked to an object, with an optional hover style.
 */
public class PyramideTextButton<T> extends TextButton implements Toggleable {
	public T linkedObject = null;

	// No initializers: TextButton's constructor already calls setStyle before they would run.
	private TextButtonStyle normalStyle;
	private TextButtonStyle hoverStyle;

	public PyramideTextButton(String text) {
		super(text, UiManager.instance().skin());
		addListener(new InputListener() {
			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				if (hoverStyle != null) {
					PyramideTextButton.super.setStyle(hoverStyle);
				}
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
				if (hoverStyle != null) {
					PyramideTextButton.super.setStyle(normalStyle);
				}
			}
		});
	}

	public PyramideTextButton(String text, T linked) {
		this(text);
		linkedObject = linked;
	}

	public PyramideTextButton(String text, Invokable onClick) {
		this(text);
		addListener(new InvokeListener(onClick));
	}

	/**
	 * The given style becomes the normal (not hovered) style.
	 */
	@Override
	public void setStyle(ButtonStyle style) {
		super.setStyle(style);
		normalStyle = (TextButtonStyle) style;
	}

	/**
	 * Style shown while the pointer is over the button.
	 */
	public void setStyleOnHover(TextButtonStyle style) {
		hoverStyle = style;
	}

	/**
	 * Toggleable maps to visibility: disabling hides the button.
	 */
	@Override
	public void enable() {
		this.setVisible(true);
	}

	@Override
	public void disable() {
		this.setVisible(false);
	}

	@Override
	public boolean isEnabled() {
		return this.isVisible();
	}

	@Override
	public void update() {
	}
}
