/*
 * A window showing one button per item, each labelled with the item's metadata name and given the
 * same preferred width. update empties the table and rebuilds it from the list given at
 * construction. The list is held by reference, so changes to it show on the next update.
 */
package pyramide9.preui.elements.windows;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.List;

import pyramide9.archetypes.rpg.aspects.holders.MetadataHolderAspect;
import pyramide9.mvc.views.Recalculable;
import pyramide9.preui.elements.PyramideTextButton;

public class ActionList<T extends MetadataHolderAspect, ActionContainer>
        extends PyramideWindow implements Recalculable {

    public int preferredWidth = 200;

    protected ArrayList<PyramideTextButton<T>> buttons;

    protected List<T> actions;

    public ActionList(String title, List<T> units) {
        super(title);
        actions = units;
        buttons = new ArrayList<>();
    }

    /**
     * Adds a new row with a button for the given item.
     */
    public PyramideTextButton addItem(T item) {
        // A new row first, so each button sits on its own line.
        itemTable.row();
        PyramideTextButton<T> button = new PyramideTextButton<>(item.getMetadata().getName(), item);
        // The cell is kept in lastCell so its preferred width can be set, and so later code can
        // still reach it.
        lastCell = (this.itemTable.<PyramideTextButton<T>> add(button));
        lastCell.prefWidth(preferredWidth);
        return button;
    }

    @Override
    public void update() {
        // Clears the whole item table, including rows that were not added through addItem.
        this.itemTable.clear();
        Gdx.app.log("debug", "Actions count: " + this.actions.size());
        for (T item : this.actions) {
            addItem(item);
        }
    }
}
