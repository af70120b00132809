package pyramide9.preui.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Typewriter effect: shows the text on the target label a few characters at a time.
 */
public class LabelTicker extends Action {
	private final float charsPerSecond;
	private final String text;
	private float elapsed = 0;
	private boolean finished = false;

	public LabelTicker(float charsPerSecond, String text) {
		this.charsPerSecond = charsPerSecond;
		this.text = text;
	}

	@Override
	public boolean act(float delta) {
		if (!finished) {
			elapsed += delta;
			int shown = Math.min(text.length(), (int) (elapsed * charsPerSecond));
			if (shown == text.length())
				finished = true;
			show(shown);
		}
		return finished;
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Shows the whole text at once.
	 */
	public void finish() {
		finished = true;
		show(text.length());
	}

	private void show(int count) {
		if (getTarget() instanceof Label)
			((Label) getTarget()).setText(text.substring(0, count));
	}
}
