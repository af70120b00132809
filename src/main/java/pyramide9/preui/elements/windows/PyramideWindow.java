/*
 * A skin-styled, immovable window whose content goes into one inner PyramideTable. add(String)
 * appends text rows and then trims the oldest children past maxRows. The overridden clear empties
 * only that table, while actorClear clears the window itself. The Toggleable methods map directly
 * to visibility, and the button helpers pass straight through to the table.
 */
package pyramide9.preui.elements.windows;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import pyramide9.archetypes.rpg.aspects.holders.MetadataHolderAspect;
import pyramide9.mvc.views.Recalculable;
import pyramide9.objects.Toggleable;
import pyramide9.preui.UiManager;
import pyramide9.preui.elements.PyramideTable;
import pyramide9.preui.elements.PyramideTextButton;

public class PyramideWindow<T extends MetadataHolderAspect> extends Window implements Recalculable, Toggleable {

    protected final PyramideTable<T> itemTable;
    protected Cell lastCell;
    /**
     * A limit on child actors in the table, not on rows. Each add(String) adds one child.
     */
    public int maxRows = 10;

    public PyramideTextButton<T> addButton(String withText, T relatedNode) {
        return itemTable.addButton(withText, relatedNode);
    }

    public PyramideTextButton<T> addButton(String withText) {
        return itemTable.addButton(withText);
    }

    public PyramideTextButton<T> addButtonHorizontally(String withText) {
        return itemTable.addButtonHorizontally(withText);
    }

    @Override
    public void update() {
    }

    public void checkForOverfill() {
        // Removes from the front so the newest entries stay. For example, with maxRows 10, twelve
        // children lose the first two.
        while (itemTable.getChildren().size > maxRows) {
            itemTable.removeActor(itemTable.getChildren().get(0));
        }
    }

    public Cell add(String stuff) {
        itemTable.row();
        lastCell = itemTable.add(stuff);
        checkForOverfill();
        return lastCell;
    }

    public PyramideWindow(String title) {
        super(title, UiManager.instance().skin());
        this.setMovable(false);
        // The window body ignores touches while its buttons and other children still receive them.
        this.setTouchable(Touchable.childrenOnly);
        itemTable = new PyramideTable<>();
        this.add(itemTable);
    }

    public void actorClear() {
        super.clear();
    }

    /**
     * Only the inner table is emptied, so the window keeps the cell holding that table. actorClear
     * reaches the inherited clear.
     */
    @Override
    public void clear() {
        itemTable.clear();
    }

    public void adjustSize(float sizeX, float sizeY) {
        // A size of -1 keeps the current dimension. For example, adjustSize(300, -1) on a 200x150
        // window gives 300x150.
        if (sizeY == -1) {
            sizeY = this.getHeight();
        }
        if (sizeX == -1) {
            sizeX = this.getWidth();
        }
        itemTable.setSize(sizeX, sizeY);
        itemTable.setBounds(this.getX(), this.getY(),
                sizeX, sizeY);
        this.setSize(sizeX, sizeY);
    }

    public void addSwooshEffect(int toCoordsX, int toCoordsY) {
        // The move happens in one step, then the fade-in runs over 0.4 seconds.
        addAction(Actions.sequence(
                Actions.moveTo(toCoordsX, toCoordsY),
                Actions.fadeIn(0.4f)));
    }

    public void addFadeout() {
        addAction(Actions.fadeOut(0.1f));
    }

    public void setWidthToPercentOfScreen(int widthToPercentOfScreen) {
        // Integer arithmetic truncates. For example, 50 percent of a 1081-pixel screen gives 540.
        this.setWidth(Gdx.graphics.getWidth() * widthToPercentOfScreen / 100);
    }

    public void hide() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void enable() {
        this.setVisible(true);
    }

    @Override
    public void disable() {
        this.setVisible(false);
    }

    @Override
    public boolean isEnabled() {
        return this.isVisible();
    }

    public void attachListenerToAllItems(ChangeListener listener) {
        // Only the current children get the listener. Items added later do not.
        for (Actor ac : this.itemTable.getChildren()) {
            ac.addListener(listener);
        }
    }

    public void tableRow() {
        this.itemTable.row();
    }
}
