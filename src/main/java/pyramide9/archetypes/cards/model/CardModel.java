/*
 * A card is an item; the no-argument form builds one with null item info.
 */
package pyramide9.archetypes.cards.model;

import pyramide9.datamodel.items.Item;
import pyramide9.datamodel.items.ItemInfo;

public class CardModel extends Item {
    public CardModel() {
        this(null);
    }

    public CardModel(ItemInfo info) {
        super(info);
    }
}
