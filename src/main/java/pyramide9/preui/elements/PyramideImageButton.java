/*
 * ImageButton that can ignore clicks on transparent pixels of an optional Pixmap, resizes itself
 * by a scale factor, carries an optional linked object, and implements Toggleable through
 * visibility. The Pixmap and originalImage are set only by the region-and-Pixmap constructor;
 * without a Pixmap every hit inside the bounds counts.
 */
package pyramide9.preui.elements;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import pyramide9.archetypes.rpg.aspects.holders.MetadataHolderAspect;
import pyramide9.listeners.onclick.InvokeListener;
import pyramide9.listeners.onclick.VisibilityListener;
import pyramide9.objects.Invokable;
import pyramide9.objects.Toggleable;

public class PyramideImageButton<T extends MetadataHolderAspect> extends ImageButton implements Toggleable
{
	public float scale = 1;
	public TextureRegion originalImage;

	public Pixmap picture = null;

	public T linkedObject = null;
	public boolean nonClickableTransparency = true;

	public PyramideImageButton(Drawable imageUp)
	{
		super(imageUp);
	}

	public PyramideImageButton(TextureRegion imageUp)
	{
		this(new TextureRegionDrawable(imageUp));
	}

	public PyramideImageButton(TextureRegion imageUp, T setLinkedObject)
	{
		this(imageUp);
		linkedObject = setLinkedObject;
	}

	public PyramideImageButton addListenerChain(ChangeListener listener)
	{
		addListener(listener);
		return this;
	}

	public PyramideImageButton(TextureRegion region, Pixmap setPicture)
	{
		this(region);
		this.originalImage = region;
		this.picture = setPicture;
	}

	public void setPosition(float toX, float toY)
	{
		super.setPosition(toX, toY);
	}

	/**
	 * Adds a listener that affects the visibility of the given actor.
	 * 
	 * @param actor
	 */
	public void addVisibilityEffect(Actor actor)
	{
		addListener(new VisibilityListener(actor));
	}

	/**
	 * Adds a listener that affects the visibility of the given actor.
	 * 
	 * @param actor
	 * @param toSign
	 */
	public void addVisibilityEffect(Actor actor, Boolean toSign)
	{
		addListener(new VisibilityListener(actor, toSign));
	}

	public Actor hit(float x, float y, boolean touchable)
	{
		Actor result = super.hit(x, y, touchable);
		if (result == null)
			return null;
		// Local coordinates are divided by scale to reach Pixmap pixels: at scale 2, a hit at (40,
		// 20) reads pixel (20, 10).
		if (isTransparent((int) (x / scale), (int) (y / scale)))
			return null;
		return result;
	}

	public boolean isTransparent(int x, int y)
	{
		// With the flag off, every pixel counts as opaque.
		if (!this.nonClickableTransparency) {
			return false;
		}
		if (picture != null) {
			// Pixmap rows start at the top while actor y grows upward, so y is flipped. For
			// example, height 64 and y 10 read row 53.
			y = this.picture.getHeight() - 1 - y;
			int pixel = this.picture.getPixel(x, y);
			// Pixmap.getPixel returns RGBA8888, so the low byte is alpha; alpha 0 lets the hit
			// pass through.
			pixel &= 0x00000ff;
			return pixel == 0;

		} else
			return false;
	}

	/**
	 * Toggleable state is visibility: disable hides the button and isEnabled reports isVisible.
	 */
	@Override
	public void enable()
	{
		this.setVisible(true);
	}

	@Override
	public void disable()
	{
		this.setVisible(false);
	}

	@Override
	public boolean isEnabled()
	{
		return this.isVisible();
	}

	@Override
	public void update()
	{
	}

	/**
	 * Does not set scene2d scaleX/scaleY; it resizes from the preferred size, so repeated calls do
	 * not compound, and hit uses the stored factor.
	 */
	public void setScale(float scale)
	{
		this.scale = scale;
		this.setSize(this.getPrefWidth() * scale, this.getPrefHeight() * scale);
	}

	public void addActionOnClick(Invokable invokable)
	{
		this.addListenerChain(new InvokeListener(invokable));
	}

	public void setImage(TextureRegion image)
	{
		this.getStyle().imageUp = new TextureRegionDrawable(image);
	}

}
