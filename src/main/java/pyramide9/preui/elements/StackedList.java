/*
 * A Stack that fans its items out diagonally. Each added actor is wrapped in a container padded by
 * its index times a step. A separate list keeps the actors in insertion order, so normalize can
 * rebuild the wrappers and close gaps left by removals.
 */
package pyramide9.preui.elements;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;

import java.util.ArrayList;

public class StackedList extends Stack {

    private final float stepX;
    private final float stepY;
    /**
     * Holds the added actors themselves, not their wrapping containers.
     */
    private final ArrayList<Actor> children = new ArrayList<>();

    public StackedList(float stepX, float stepY) {
        this.stepX = stepX;
        this.stepY = stepY;
    }

    /**
     * Wraps the actor in a container offset by its index: aligned left if
     * stepX > 0, otherwise right; aligned top if stepY > 0, otherwise bottom.
     */
    @Override
    public void add(Actor actor) {
        // The wrappers already in the stack set this one's offset. With stepX 10, the third actor
        // (count 2) gets padLeft 20, and with stepX -5 it gets padRight 10. A zero step takes the
        // right or bottom branch.
        int count = getChildren().size;
        Container wrap = new Container(actor);
        if (stepX > 0) {
            wrap.padLeft(stepX * count).left();
        } else {
            wrap.padRight(-stepX * count).right();
        }
        if (stepY > 0) {
            wrap.padTop(stepY * count).top();
        } else {
            wrap.padBottom(-stepY * count).bottom();
        }
        super.add(wrap);
        this.children.add(actor);

    }

    public void removeChild(Actor ac) {
        if (ac == null) {
            return;
        }

        if (ac.getParent() == null) {
            return;
        }

        if (this.children.contains(ac)) {
            this.children.remove(ac);
            // The actor's parent is its wrapper, so removing that wrapper takes the actor out of
            // the stack. The remaining items keep their old offsets until normalize runs.
            ac.getParent().remove();
        }
    }

    public void normalize() {
        this.clearChildren();
        // The list is copied first because add appends to this list again while the wrappers are
        // rebuilt.
        ArrayList<Actor> newchildren = new ArrayList<>(this.children);
        this.children.clear();
        for (Actor ch : newchildren) {
                add(ch);
        }
    }

    public void clearAll() {
        this.clearChildren();
        this.children.clear();
    }

}
