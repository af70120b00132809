/*
 * Pans a tiled map camera while the right or back button is held. touchDown records the start
 * point, each drag scrolls by the offset since the last event, and touchUp ends the scroll.
 * Returning true consumes the event; other buttons fall through.
 */
package pyramide9.archetypes.common.controller;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

import pyramide9.archetypes.common.view.TiledMapCamera;

public class ScrollingInput extends InputAdapter {

    private final TiledMapCamera camera;
    private boolean scrolling;
    private int scrollFromX, scrollFromY;

    public ScrollingInput(TiledMapCamera camera) {
        this.camera = camera;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // only the right or the back button starts scrolling
        if (button != Input.Buttons.RIGHT && button != Input.Buttons.BACK) {
            return false;
        }
        scrolling = true;
        scrollFromX = screenX;
        scrollFromY = screenY;
        return true;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        if (scrolling) {
            // The delta is previous minus current, so dragging from (100, 50) to (110, 45) calls
            // scroll(-10, 5). The stored point then moves so that deltas don't add up.
            camera.scroll(scrollFromX - x, scrollFromY - y);
            scrollFromX = x;
            scrollFromY = y;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if ((button != Input.Buttons.RIGHT && button != Input.Buttons.BACK) || !scrolling) {
            return false;
        }
        scrolling = false;
        return true;
    }

}
