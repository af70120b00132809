/*
 * Bar display made of a background and a bar nine-patch image, whose bar width tracks current over
 * max from two bound Int slots. bindValue stores the values and calls recalculate, which has to be
 * called again whenever the Int values change, since nothing here does it automatically. addText
 * places the label relative to the background's position at call time, so set the position first.
 */
package pyramide9.preui.elements;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;

import pyramide9.datamodel.Slot;
import pyramide9.primitives.Int;

public class BarWidget
{
	public float level, prevWidth, targetWidth, fullWidth;
	public PyramideImage background, bar;
	public Slot<Int> currentValue = new Slot<Int>();
	public Slot<Int> maxValue = new Slot<Int>();
	public PyramideLabel label;

	/**
	 * Adds text to the bar.
	 * 
	 * @param stage
	 * @param text
	 * @param offsetX
	 * @param offsetY
	 */
	public void addText(Stage stage, String text, int offsetX, int offsetY)
	{
		label = new PyramideLabel(text, background.getX() + offsetX, background.getY() + offsetY);
		stage.addActor(label);
	}

	public void recalculate()
	{
		// Set level according to current values.
		if (currentValue.value != null) {
			// Integer percentage, truncated: current 30 and max 200 give 15, and fullWidth 200
			// then gives targetWidth 30. The max value must be nonzero here.
			level = (currentValue.value.value * 100) / maxValue.value.value;
			targetWidth = (fullWidth * level / 100);
		} else {
			targetWidth = 0;
		}
		if (targetWidth != prevWidth) {
			// Levels under 7 hide the bar instead of resizing it; prevWidth still records the new
			// target.
			if (level < 7) {
				bar.setVisible(false);
			} else {
				bar.setWidth(targetWidth);
				bar.invalidate();
				if (!(bar.isVisible())) {
					bar.setVisible(true);
				}
			}
			prevWidth = targetWidth;
		}
	}

	public BarWidget(TextureRegion backImage, TextureRegion image, int setFullWidth)
	{
		fullWidth = setFullWidth;
		background = new PyramideImage(new NinePatch(backImage, 4, 4, 4, 4));
		bar = new PyramideImage(new NinePatch(image, 4, 4, 4, 4));
		background.setWidth(fullWidth);
		prevWidth = 0.33f * fullWidth; // value larger than 7% which is least visible value
		bar.setWidth(prevWidth);
	}

	public void bindValue(Int setCurrent, Int setMax)
	{
		// Like PyramideBar.setup
		currentValue.value = setCurrent;
		maxValue.value = setMax;
		recalculate();
	}

	public void setPosition(int onX, int onY)
	{
		background.setPosition(onX, onY);
		bar.setPosition(onX, onY);
	}

	public void setScale(float scale)
	{
		bar.setScale(scale);
		background.setScale(scale);
	}

	public void remove()
	{
		bar.remove();
		background.remove();
		if (label != null)
			label.remove();
	}
}
