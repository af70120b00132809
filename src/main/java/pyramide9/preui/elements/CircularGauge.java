/*
 * Widget drawing a background at its minimum size with a needle image on top, rotated around the
 * needle's anchor, which is placed on the background's anchor. The public value maps linearly from
 * ndlStartAngle at 0 to ndlEndAngle at 1 and is not clamped.
 */
package pyramide9.preui.elements;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class CircularGauge extends Widget
{
	private final Drawable background;
	private final float bgAnchorX;
	private final float bgAnchorY;
	private final Image needle;
	private final float ndlAnchorX;
	private final float ndlAnchorY;
	public float value;
	private final float ndlEndAngle;
	private final float ndlStartAngle;

	public CircularGauge(Drawable background, float bgAnchorX, float bgAnchorY, Drawable needle, float ndlAnchorX, float ndlAnchorY, float ndlStartAngle, float ndlEndAngle)
	{
		this.background = background;
		this.bgAnchorX = bgAnchorX;
		this.bgAnchorY = bgAnchorY;
		this.needle = new Image(needle);
		this.ndlAnchorX = ndlAnchorX;
		this.ndlAnchorY = ndlAnchorY;
		this.ndlStartAngle = ndlStartAngle;
		this.ndlEndAngle = ndlEndAngle;
		value = 0;

	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		Color color = getColor();
		float x = getX(), y = getY(), width = getWidth(), height = getHeight();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		background.draw(batch, x, y, background.getMinWidth(), background.getMinHeight());

		// Rotation pivots on the needle anchor, and the position puts that anchor exactly on the
		// background anchor.
		needle.setOrigin(ndlAnchorX, ndlAnchorY);
		needle.setPosition(x + bgAnchorX - ndlAnchorX, y + bgAnchorY - ndlAnchorY);
		// Example: start -90, end 90 and value 0.5 give 0.5 * 180 - 90 = 0 degrees.
		float angle = value * (ndlEndAngle - ndlStartAngle) + ndlStartAngle;
		needle.setRotation(angle);
		needle.draw(batch, parentAlpha);
	}

	@Override
	public float getPrefWidth()
	{
		return background.getMinWidth();
	}

	@Override
	public float getPrefHeight()
	{
		return background.getMinHeight();
	}

}
