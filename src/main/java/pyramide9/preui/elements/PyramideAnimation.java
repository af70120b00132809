package pyramide9.preui.elements;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pyramide9.preui.animation.AnimationFinishedEvent;
import pyramide9.preui.processors.AnimationLabelPool;

/**
 * Actor that plays an Animation.
 * <p>
 * Note that this initializes with isVisible == true.
 * <p>
 * A non-looped animation fires an AnimationFinishedEvent on its parent when it ends and then removes
 * itself, either through its pool or directly.
 */
public class PyramideAnimation extends Actor
{
	public Animation<TextureRegion> animation;
	private boolean looped;

	// Defines whether an animation has been completed or not.
	private boolean isCompleted;
	public float stateTime = 0;
	public boolean isVisible = true;
	public AnimationLabelPool masterPool;
	private pyramide9.preui.elements.AnimationFinishCallback callback;

	public boolean isLooped()
	{
		return looped;
	}

	public PyramideAnimation(Animation<TextureRegion> animation, boolean isLooped)
	{
		if (animation != null)
			setAnimation(animation);
		else
			this.animation = null;
		this.looped = isLooped;
	}

	public final void setAnimation(Animation<TextureRegion> animation)
	{
		// Every new animation restarts from its first frame.
		stateTime = 0;
		this.animation = animation;
	}

	/**
	 * Only this flag changes, not Actor's own visibility. act and draw check this flag.
	 */
	public void setVisible(boolean b)
	{
		isVisible = b;
	}

	/**
	 * @param delta
	 *           Time since last action
	 */
	public void act(float delta)
	{
		// While hidden the animation freezes: neither actions nor stateTime advance.
		if (isVisible) {
			super.act(delta);
			stateTime += delta;

			// For looped animations the callback runs on every act after the first full cycle,
			// since stateTime keeps growing.
			if (animation != null && animation.isAnimationFinished(stateTime)) {
				if (callback != null)
					callback.invoke();
				if (!this.isLooped()) {
					this.setCompleted(true);
					// The event is fired before removal, while getParent() is still set.
					if (this.getParent() != null)

						this.getParent().fire(new AnimationFinishedEvent());
					if (this.masterPool != null)
						this.masterPool.removeLabel(this);
					else
						this.remove();
				}
			}
		}
	}

	public boolean isFinished()
	{
		return animation == null || animation.isAnimationFinished(stateTime);
	}

	/**
	 * Goes back to the pool, if any, before leaving its parent.
	 */
	public boolean remove()
	{
		if (masterPool != null)
			this.masterPool.returnLabel(this);
		return super.remove();
	}

	public void draw(Batch batch, float parentAlpha)
	{
		if (isVisible && animation != null) {
			// looped is passed through, so a non-looped animation holds its last frame.
			TextureRegion frame = animation.getKeyFrame(stateTime, looped);
			batch.draw(frame, getX(), getY(), frame.getRegionWidth(), frame.getRegionHeight());
		}
	}

	public float getWidth()
	{
		if (animation != null)
			return animation.getKeyFrame(stateTime).getRegionWidth();
		else
			return 0;
	}

	public float getHeight()
	{
		if (animation != null)
			return animation.getKeyFrame(stateTime).getRegionHeight();
		else
			return 0;
	}

	/**
	 * @return the callback
	 */
	public pyramide9.preui.elements.AnimationFinishCallback getCallback()
	{
		return callback;
	}

	/**
	 * @param callback
	 *           the callback to set
	 */
	public void setCallback(pyramide9.preui.elements.AnimationFinishCallback callback)
	{
		this.callback = callback;
	}

	public void setLooped(boolean value)
	{
		looped = value;
	}

	/**
	 * @return the isCompleted
	 */
	public boolean isCompleted()
	{
		return isCompleted;
	}

	/**
	 * @param isCompleted
	 *           the isCompleted to set
	 */
	public void setCompleted(boolean isCompleted)
	{
		this.isCompleted = isCompleted;
	}
}
