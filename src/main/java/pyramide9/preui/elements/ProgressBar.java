package pyramide9.preui.elements;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * This is view component that shows text like this:
 * <p>
 * <code><i>10/100</i></code>
 * <p>
 * <code>{@link #setValue(float, float)} (10, 100);</code>
 */
public class ProgressBar extends Stack
{
	protected final Image background, progress;
	protected final PyramideLabel label = new PyramideLabel("0/0");
	protected final Table labelTable = new Table();

	public ProgressBar()
	{
		background = new Image();
		progress = new Image();
		add(background);
		add(progress);
		add(labelTable);
		labelTable.add(label);
	}

	public void setValue(float now, float max)
	{
		// Floats print with decimals, for example "10.0/100.0".
		label.setText(now + "/" + max);
		// Width is relative to the background's scale: 10 of 100 gives a tenth. A max of 0 gives
		// an infinite or NaN scale.
		progress.setScaleX(background.getScaleX() * now / max);
	}

}
