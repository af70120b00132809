/*
 * A scene2d action that wakes the given input controller when it runs, so the wake can be queued
 * after other actions on an actor.
 */
package pyramide9.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

import pyramide9.mvc.controllers.PyramideInputController;

public class WakeControllerAction extends Action {

    private final PyramideInputController controller;

    public WakeControllerAction(PyramideInputController controller) {
        this.controller = controller;
    }

    @Override
    public boolean act(float delta) {
        controller.wake();
        return true;
    }
}
