package pyramide9.preui.elements;

import com.badlogic.gdx.Gdx;

/**
 * Label showing the mouse position in screen coordinates (y grows downward).
 */
public class CoordsDisplay extends PyramideLabel {
	public CoordsDisplay() {
		super(" ");
	}

	public void recalculate() {
		setText("Mouse: " + Gdx.input.getX() + "/" + Gdx.input.getY());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		recalculate();
	}
}
