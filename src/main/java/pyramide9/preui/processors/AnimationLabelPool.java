package pyramide9.preui.processors;

import com.badlogic.gdx.utils.Pool;

import pyramide9.preui.elements.PyramideAnimation;

/**
 * Pool of animation actors. An animation made here returns itself to the pool when it is removed.
 */
public class AnimationLabelPool extends Pool<PyramideAnimation> {
	public float mapZoom = 1;

	public AnimationLabelPool(int size) {
		super(size);
		fill(size);
	}

	@Override
	protected PyramideAnimation newObject() {
		PyramideAnimation animation = new PyramideAnimation(null, false);
		animation.masterPool = this;
		return animation;
	}

	/**
	 * A reused animation starts fresh: not completed, from its first frame.
	 */
	@Override
	public PyramideAnimation obtain() {
		PyramideAnimation animation = super.obtain();
		animation.setCompleted(false);
		animation.stateTime = 0;
		return animation;
	}

	/**
	 * Takes the animation off its parent; its remove() hands it back through returnLabel.
	 */
	public void removeLabel(PyramideAnimation animation) {
		animation.remove();
	}

	public void returnLabel(PyramideAnimation animation) {
		free(animation);
	}
}
