/*
 * An inventory of classic cards that can sort itself by suit and then rank, and check whether any
 * card has a given suit.
 */
package pyramide9.archetypes.cards.model.classic;

import java.util.Collections;

import pyramide9.datamodel.items.GenericInventory;

public class ClassicCardDeck extends GenericInventory<ClassicCard> {
    public void sort() {
        Collections.sort(items.list);
    }

    public boolean hasSuit(ClassicCard.Suit suit) {
        for (ClassicCard card : items.list) {
            if (card.suit.equals(suit)) return true;
        }

        return false;
    }
}
