package pyramide9.preui.elements;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pyramide9.dataview.ShiftingViewInfo;

/**
 * Image cycling through the frames of a ShiftingViewInfo. Driven by update(delta), not act().
 */
public class ShiftingViewImage extends Image {
	public ShiftingViewInfo info;

	private int frame;
	private float timer;

	public ShiftingViewImage(ShiftingViewInfo setInfo) {
		info = setInfo;
		reset();
	}

	/**
	 * Back to the first frame with the timer at 0. Without frames nothing is drawn.
	 */
	public void reset() {
		frame = 0;
		timer = 0;
		showFrame();
	}

	/**
	 * Moves to the next frame (wrapping) every info.frameDelay seconds.
	 */
	public void update(float delta) {
		if (info.frames.isEmpty()) {
			return;
		}
		timer += delta;
		if (timer >= info.frameDelay) {
			timer -= info.frameDelay;
			frame = (frame + 1) % info.frames.size();
			showFrame();
		}
	}

	private void showFrame() {
		if (info.frames.isEmpty()) {
			setDrawable(null);
			return;
		}
		setDrawable(info.frames.get(frame).drawableImage);
		setSize(getPrefWidth(), getPrefHeight());
	}
}
