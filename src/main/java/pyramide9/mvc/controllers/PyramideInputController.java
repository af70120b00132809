package pyramide9.mvc.controllers;

/**
 * Main controller of a state. update, show and hide are hooks for subclasses; a subclass sets
 * asleep while a fade or animation runs, and wake() clears it.
 */
public class PyramideInputController {

	protected boolean asleep = false;

	public void update(float delta) {
	}

	public void show() {
	}

	public void hide() {
	}

	public void wake() {
		asleep = false;
	}
}
