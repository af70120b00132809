package pyramide9.preui.elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.tools.hiero.unicodefont.UnicodeFont;

import pyramide9.primitives.Int;

/**
 * Health/Energy bars.
 */
public class PyramideBar extends PyramideImage
{
	public Int maxValue = new Int(0), nowValue = new Int(0);
	public Int currentLevel = new Int(0);

	public PyramideImage iconImage = null, containerImage = null;

	public int iconOffsetX = 0, iconOffsetY = 0;

	public boolean outputText = false;
	public boolean outputFullText = false;
	public int textOffsetX = 0, textOffsetY = 0;
	public UnicodeFont font = null;

	public PyramideBar(TextureRegion region)
	{
		super(region);
	}

	public void recalculate()
	{
		// Percent of max, for example 45 of 60 gives 75. It needs a nonzero maxValue.
		currentLevel.value = nowValue.value * 100 / maxValue.value;
	}

	/**
	 * Sets the value reference for this bar. Must be done before any calculations
	 *
	 * @param setNow
	 *           Reference to the current value
	 * @param setMax
	 *           Maximum value
	 */
	public void setup(Int setNow, Int setMax)
	{
		// References are kept, so later changes to these Int objects show after recalculate().
		nowValue = setNow;
		maxValue = setMax;
		this.recalculate();
	}

	/**
	 * Draws the image at currentLevel percent of its width.
	 */
	public void draw(Batch batch, float parentAlpha)
	{
		this.validate();
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		getDrawable().draw(batch, getX() + getImageX(), getY() + getImageY(), getImageWidth() * currentLevel.value / 100, getImageHeight());
	}

	public void drawLegacy()
	{
	}

}
