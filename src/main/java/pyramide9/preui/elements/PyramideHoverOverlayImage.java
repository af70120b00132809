/*
 * Image button that draws only while not hidden; init attaches the hover listeners and hides it.
 * Hiding skips drawing only, so the actor stays visible to scene2d and can still be hit and
 * receive events.
 */
package pyramide9.preui.elements;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import pyramide9.listeners.onhover.DisplayOnHoverListener;
import pyramide9.listeners.onhover.HideOnUnhoverListener;

public class PyramideHoverOverlayImage extends PyramideImageButton
{

	public PyramideHoverOverlayImage(TextureRegion region, Pixmap setPicture)
	{
		super(region, setPicture);
	}

	/**
	 * The constructor does not call this; the listeners exist only after init.
	 */
	public void init()
	{
		this.addListener(new DisplayOnHoverListener(this));
		this.addListener(new HideOnUnhoverListener(this));
		setHidden(true);

	}

	private boolean isHidden = true;

	public void setHidden(boolean toValue)
	{
		isHidden = toValue;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if (!isHidden)
			super.draw(batch, parentAlpha);
		else
			this.validate();
		// while hidden, only layout is kept up to date
	}

}
