package pyramide9.preui.elements;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import pyramide9.mvc2.model.EntityModel;
import pyramide9.preui.UiManager;
import org.newdawn.slick.util.Log;

/**
 * EntityModel that wraps a scene2d Actor and records whether it shows an image and text. Java
 * picks the constructor by the argument's static type, so a button passed as a plain Actor leaves
 * both flags false. Drawables are looked up by region name in the UiManager atlas.
 */
public class PyramideActor extends EntityModel
{

	public Actor actor = null;
	public boolean hasImage = false, hasText = false;

	public PyramideActor(Actor setActor, int setID)
	{
		this.setContainerID(setID);
		this.actor = setActor;
	}

	public PyramideActor(Actor actor)
	{
		this.actor = actor;
	}

	public PyramideActor(ImageButton imageButton)
	{
		this.hasImage = true;
		this.hasText = false;
		this.actor = imageButton;
	}

	public PyramideActor(TextButton textButton)
	{
		this.hasImage = false;
		this.hasText = true;
		this.actor = textButton;
	}

	public PyramideActor(ImageTextButton imageTextButton)
	{
		this.hasImage = true;
		this.hasText = true;
		this.actor = imageTextButton;
	}

	public PyramideActor(Actor setActor, String setIDCode)
	{
		this.actor = setActor;
		this.setId(setIDCode);
	}

	public TextureAtlas.AtlasRegion getRegion(String byCode)
	{
		// TextureAtlas.findRegion returns null for an unknown name, and getDrawable wraps that
		// result as is.
		return UiManager.instance().atlas().findRegion(byCode);
	}

	public TextureRegionDrawable getDrawable(String byCode)
	{
		return new TextureRegionDrawable(UiManager.instance().atlas().findRegion(byCode));
	}

	public void setImage(String byCode)
	{
		// Both checks only log; execution continues into the cast below.
		if (UiManager.instance().atlas() == null) {
			Log.error("Atlas is not set");
		}
		if (actor == null) {
			Log.error("Actor is not set");
		}
		// With hasText false the actor must be an ImageButton, otherwise an ImageTextButton; any
		// other actor type fails the cast.
		if (!hasText) {
			((ImageButton) this.actor).getStyle().imageUp = getDrawable(byCode);
		} else {
			((ImageTextButton) this.actor).getStyle().imageUp = getDrawable(byCode);
		}
	}

	public void addEvent(String setAction)
	{
		this.actor.addListener(new PyramideEvent(setAction));
	}

	public class PyramideEvent implements EventListener
	{
		public String action;

		public PyramideEvent(String action)
		{
			this.action = action;
		}

		/**
		 * Marks every event as handled regardless of the event or the stored action.
		 */
		@Override
		public boolean handle(Event event)
		{
			return true;
		}
	}
}
