/*
 * Lists a card inventory as a column of text buttons, one for each copy of each card. update
 * clears the table and adds every inventory item as many times as its amount. Each button gets
 * listeners that remove its item from the inventory and recalculate this window when clicked. The
 * PyramideView passed in is kept for subclasses.
 */
package pyramide9.archetypes.cards.view;

import pyramide9.archetypes.cards.model.CardModel;
import pyramide9.archetypes.rpg.view.TextInventoryWindow;
import pyramide9.datamodel.items.GenericInventory;
import pyramide9.datamodel.items.Item;
import pyramide9.listeners.onclick.RecalculateOnClick;
import pyramide9.listeners.onclick.RemoveItemListener;
import pyramide9.mvc.views.PyramideView;
import pyramide9.preui.elements.PyramideTextButton;

/**
 * Egy deckview funkcióit szeretnénk, amikor egyszerre mindig ki van az egisz kéz listázva 
 */
public class CardDeckWindow<t extends CardModel> extends TextInventoryWindow<t> {

	protected PyramideView genericView;

	public CardDeckWindow(GenericInventory inventory, PyramideView view) {
		super(null, inventory);
		genericView = view;
	}	

	@Override
	public void addItem(Item item) {
		// Starting a new row first puts each button on its own line.
		itemTable.row();
		PyramideTextButton<Item> b = new PyramideTextButton<Item>(item.getName(), item);
		b.addListener(new RemoveItemListener(inventory, item));
		b.addListener(new RecalculateOnClick(this));
		// lastCell keeps the newest cell so its width can be set to preferredWidth.
		lastCell = itemTable.add(b);
		lastCell.prefWidth(preferredWidth);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void update() {
		itemTable.clear();
		// one button per card copy
		for (t item : inventory.items.list)
			for (int x=0; x<item.amount; x++)
				addItem(item);
	}

}
