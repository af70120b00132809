/*
 * Builds an inventory window as a column of text buttons, one per unit of each item that has an
 * effect script, and update rebuilds the whole table from the inventory. Each button gets
 * listeners added in this order: one that puts the item info into the Groovy processor's context
 * under "item", then one that runs the effect script. Consumable items also get listeners that
 * remove the item from the inventory and call update on this window, so the list is redrawn
 * without it.
 */
package pyramide9.archetypes.rpg.view;

import java.util.ArrayList;

import pyramide9.datamodel.items.GenericInventory;
import pyramide9.datamodel.items.Item;
import pyramide9.listeners.onclick.GroovyContextSetListener;
import pyramide9.listeners.onclick.GroovyScriptListener;
import pyramide9.listeners.onclick.RecalculateOnClick;
import pyramide9.listeners.onclick.RemoveItemListener;
import pyramide9.mvc.views.Recalculable;
import pyramide9.preui.elements.PyramideTextButton;
import pyramide9.preui.elements.windows.PyramideWindow;
import pyramide9.processors.groovy.ItemGroovyProcessor;

/**
 * Text inventory window. Shows one button per usable item unit of the inventory; clicking a button runs the item's
 * effect script and, for consumable items, removes the item and rebuilds the window.
 */
public class TextInventoryWindow<t extends Item> extends PyramideWindow implements Recalculable {
    public int preferredWidth = 200;
    protected ArrayList<PyramideTextButton<Item>> buttons;
    protected ItemGroovyProcessor itemProcessor;
    protected GenericInventory<t> inventory;

    public TextInventoryWindow(ItemGroovyProcessor itemProcessor, GenericInventory<t> inventory) {
        super("Inventory");
        this.inventory = inventory;
        buttons = new ArrayList<>();
        this.itemProcessor = itemProcessor;
    }

    public void addItem(Item item) {
        itemTable.row();
        PyramideTextButton<Item> button = new PyramideTextButton<>(item.getName(), item);
        button.addListener(new GroovyContextSetListener<>(itemProcessor, item.info, "item"));
        button.addListener(new GroovyScriptListener(itemProcessor, item.info.invokeEffectScript));
        if (item.info.consumedOnUse) {
            button.addListener(new RemoveItemListener(inventory, item));
            button.addListener(new RecalculateOnClick(this));
        }
        lastCell = itemTable.add(button);
        // Every button gets the same preferred width, so changing preferredWidth affects only
        // buttons added afterwards.
        lastCell.prefWidth(preferredWidth);
    }

    @Override
    public void update() {
        // Clearing first keeps repeated updates from stacking duplicate rows.
        itemTable.clear();
        for (t item : inventory.items.list) {
            // Items without an effect script get no button at all.
            if (item.info.invokeEffectScript != null) {
                // An item with amount 3 yields three identical buttons, and an amount of 0 or less
                // yields none.
                for (int x = 0; x < item.amount; x++) {
                    addItem(item);
                }
            }
        }
    }
}
