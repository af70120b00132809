/*
 * Removes a fixed quantity of the given item from an inventory on each change event, through
 * GenericInventory.removeItem.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import pyramide9.datamodel.items.GenericInventory;
import pyramide9.datamodel.items.Item;

public class RemoveItemListener extends ChangeListener {

    private final GenericInventory inventory;
    private final Item item;
    private final int amount;

    public RemoveItemListener(GenericInventory inventory, Item item){
        this.inventory = inventory;
        this.item = item;
        // Fixed at 1 and set by the only constructor, so removing three takes three clicks.
        amount = 1;
    }

    @Override
    public void changed(ChangeEvent changeEvent, Actor actor) {
        inventory.removeItem(item, amount);
    }
}
