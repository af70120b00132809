/*
 * A playing card with a suit and a rank from 1 to 14; ranks 11 to 14 are named Jack, Queen, King
 * and Ace. Its combined value puts the suit in the hundreds and the rank in the units. That value
 * drives ordering and equality and is set as the container ID, while the id is set to the display
 * name.
 */
package pyramide9.archetypes.cards.model.classic;

import pyramide9.archetypes.cards.model.CardModel;

public class ClassicCard extends CardModel implements Comparable<ClassicCard>{
    public int suitIndex;
    public Suit suit;
    public String name;

    public int value; //the rank of the card, used for comparison and sorting

    public enum Suit {
        DIAMONDS("Diamonds"), HEARTS("Hearts"), SPADES("Spades"), CLUBS("Clubs");

        public final String name;

        Suit(String name) {
            this.name = name;
        }
    }

    public ClassicCard(Suit suit, int value) {
        // Ranks outside 1 to 14 fail at once with an AssertionError.
        if (value < 1 || value > 14) {
            throw new AssertionError("cannot create a card with value " + value);
        }
        this.value = value;
        this.suit = suit;

        this.setContainerID(calculateValue());

        if (value < 11) {
            name = Integer.toString(value);
        } else {
            if (value == 11) name = "Jack";
            if (value == 12) name = "Queen";
            if (value == 13) name = "King";
            if (value == 14) name = "Ace";
        }
        setId(this.toString());
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public String getName() {
        return name + " of " + suit.name;
    }

    /**
     * Suit ordinal plus one, times 100, plus the rank; for example, the Queen of Hearts gives
     * (1+1)*100+12 = 212.
     */
    public int calculateValue() {
        return (suit.ordinal() + 1) * 100 + value;
    }

    /**
     * Orders by suit first and then by rank, because ranks never reach 100.
     */
    @Override
    public int compareTo(ClassicCard other) {
        return calculateValue() - other.calculateValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ClassicCard) {
            return ((ClassicCard)obj).calculateValue() == calculateValue();
        } else return false;
    }

}
