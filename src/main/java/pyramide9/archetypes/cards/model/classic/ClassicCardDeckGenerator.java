/*
 * Builds a full 52-card deck with ranks 2 to 14 for each of the four suits, in suit declaration
 * order, and logs each card as it is created.
 */
package pyramide9.archetypes.cards.model.classic;

import com.badlogic.gdx.Gdx;

public class ClassicCardDeckGenerator {
    public ClassicCardDeck generate() {
        ClassicCardDeck result = new ClassicCardDeck();

        for (ClassicCard.Suit suit : ClassicCard.Suit.values()) {
            for (int x = 2; x <= 14; x++) {

                ClassicCard newCard = new ClassicCard(suit, x);
                result.items.add(newCard);
                Gdx.app.log("debug", "Spawned card: " + newCard);
            }
        }

        return result;
    }
}
