/*
 * Label that shows another actor's position and size as text, such as "Info: 10.0/20.0, size
 * 64.0/32.0" for those float values.
 */
package pyramide9.preui.elements;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pyramide9.mvc.views.Recalculable;

public class ActorTracker extends PyramideLabel implements Recalculable
{
	private final Actor actor;

	public ActorTracker(Actor actor)
	{
		// Placeholder text; update replaces it before the constructor returns.
		super(" ");
		this.actor = actor;
		update();
	}

	@Override
	public final void update()
	{
		setText("Info: " + actor.getX() + "/" + actor.getY() + ", size " + actor.getWidth() + "/" + actor.getHeight());
	}

	/**
	 * Follows the actor: the figures are refreshed on every act.
	 */
	@Override
	public void act(float delta)
	{
		super.act(delta);
		update();
	}
}
