/*
 * Holds an ordered list of card slots and exposes it as a collection, in one of two modes fixed at
 * construction. An extendable hand grows and shrinks as cards are added and drawn, while a fixed
 * hand keeps its slot count and only fills or empties slots. Subclasses create the concrete slot
 * objects through cardSlot. List mutations made after construction end with a call to changed() so
 * that observers can refresh.
 */
package pyramide9.archetypes.cards.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import pyramide9.archetypes.rpg.aspects.holders.GenericMVCModelHolderAspect;

public abstract class CardHandModel <TSlot extends CardSlot> extends GenericMVCModelHolderAspect implements Collection<TSlot> {

    private final List<TSlot> cards = new ArrayList<TSlot>();
    /**
     * True only for the no-argument constructor; it decides whether drawing removes a slot or just
     * empties it, and which mutators are allowed.
     */
    private final boolean extendable;

    public CardHandModel() {
        extendable = true;
    }

    /**
     * Builds a fixed hand of numSlots empty slots; zero or a negative count gives an empty hand.
     */
    public CardHandModel(int numSlots) {
        extendable = false;

        while (size() < numSlots) {
            forceAddCard(null);
        }
    }

    /**
     * Appends a slot numbered by its index, with no extendable check and no change notification;
     * callers are still constructing or send the notification themselves.
     */
    private void forceAddCard(CardModel card) {
        cards.add(cardSlot(size(), card));
    }

    /**
     * Valid indexes run from 0 to size()-1; anything else fails with an AssertionError rather than
     * an index exception.
     */
    public TSlot get(int slotNumber) {
        if (slotNumber >= 0 && slotNumber < cards.size()) {
            return cards.get(slotNumber);
        } else throw new AssertionError("no such slot number: " + slotNumber);
    }


    /**
     * Only for extendable hands; the new slot gets the next index as its number, and add() sends
     * the change notification.
     */
    public void addCard(CardModel card) {
        if (!extendable) throw new UnsupportedOperationException("cannot add a card to an un-extendable hand");
        add(cardSlot(size(), card));
    }

    public void addAllCards(Collection<CardModel> cards) {
        for (CardModel card : cards) {
            addCard(card);
        }
    }

    public void setSlotCard(int index, CardModel card) {
        get(index).setCard(card);
    }

    protected abstract TSlot cardSlot(int slotNumber, CardModel card);

    /**
     * Only for fixed hands: it trims slots from the end or pads with empty slots until the size
     * equals number, then notifies once. For example, size 5 set to 3 drops slots 4 and 3.
     */
    public void setSlotAmount(int number) {
        if (extendable) throw new AssertionError("cannot add or remove slots in an extendable hand");
        while (size() > number) {
            cards.remove(size() - 1);
        }

        while (size() < number) {
            forceAddCard(null);
        }

        changed();
    }

    /**
     * Returns the slot's card, which is null for an empty slot. An extendable hand removes the
     * slot itself, so later slots shift down one index; a fixed hand keeps the slot and clears it.
     */
    public CardModel drawCard(int number) {
        CardSlot slot = get(number);
        CardModel card = slot.getCard();
        if (extendable) {
            cards.remove(number);
        } else {
            slot.setCard(null);
        }
        changed();
        return card;
    }

    @Override
    public int size() {
        return cards.size();
    }

    @Override
    public void clear() {
        if (extendable) {
            cards.clear();
            changed();
        } else {
            throw new UnsupportedOperationException("cannot clear non-extendable card hand");
        }
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("please implemnet this if you need it");
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("please implemnet this if you need it");
    }

    @Override
    public boolean addAll(Collection<? extends TSlot> collection) {
        boolean changed = false;
        for (TSlot slot : collection) {
            // Calling add before the OR ensures every slot is added even after an earlier one has
            // already changed the hand.
            changed = add(slot) || changed;
        }
        return changed;
    }

    @Override
    public boolean add(TSlot e) {
        if (cards.add(e)) {
            changed();
            return true;
        } else return false;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        throw new UnsupportedOperationException("please implemnet this if you need it");
    }

    /**
     * Only extendable hands may lose slots; the match uses the list's equals on slots.
     */
    @Override
    public boolean remove(Object object) {
        if (!extendable) {
            throw new UnsupportedOperationException("cannot remove slots from non-extendable hand");
        }
        if (cards.remove(object)) {
            changed();
            return true;
        } else return false;
    }

    /**
     * Matches by reference, not equals, and returns the first slot holding the card; passing null
     * returns the first empty slot, or null if every slot is filled.
     */
    public TSlot getSlotForCard(CardModel card) {
        for (TSlot slot : this) {
            CardModel slotCard = slot.getCard();
            if (card == slotCard) {
                return slot;
            }
        }

        return null;
    }

    /**
     * Removes the whole slot that holds the card, so in a fixed hand a found card raises
     * UnsupportedOperationException.
     */
    public boolean removeCard(CardModel card) {
        TSlot slot = getSlotForCard(card);
        if (slot != null) {
            return remove(slot);
        } else return false;
    }

    @Override
    public Object[] toArray() {
        return cards.toArray();
    }

    @Override
    public <T> T[] toArray(T[] ts) {
        return cards.toArray(ts);
    }

    @Override
    public Iterator<TSlot> iterator() {
        return cards.iterator();
    }

    public boolean containsCard(CardModel card) {
        return getSlotForCard(card) != null;
    }

    /**
     * Only slot arguments are accepted; any other object raises a RuntimeException.
     */
    @Override
    public boolean contains(Object o) {
        if (o instanceof CardSlot) {
            return cards.contains(o);
        } else {
            throw new RuntimeException(o.toString() + " is not a queueslot!");
        }
    }

    @Override
    public boolean isEmpty() {
        return cards.isEmpty();
    }

    public int filledAmount() {
        int result = 0;

        for (TSlot slot : this) {
            if (!slot.isEmpty()) {
                result++;
            }
        }

        return result;
    }

    /**
     * Counts the empty slots; for example, 5 slots holding 3 cards gives 2.
     */
    public int freeAmount() {
        return size() - filledAmount();
    }

    /**
     * Collects the indexes of empty slots; slots [card, empty, card, empty] give {1, 3}.
     */
    public Set<Integer> getFreePositions() {
        Set<Integer> result = new HashSet<Integer>();

        for (int i = 0; i < size(); i++) {
            TSlot slot = get(i);

            if (slot.isEmpty()) {
                result.add(new Integer(i));
            }
        }

        return result;
    }

    /**
     * Lets each slot drop its own links to a card that is leaving; the base slot does nothing.
     */
    public void cleanupReferencesToCard(CardModel card) {
        for (TSlot slot : this) {
            slot.cleanupReferencesToCard(card);
        }
    }

    /**
     * Lists the cards in slot order, skipping empty slots.
     */
    public List<CardModel> getAllCards() {
        List<CardModel> results = new ArrayList<CardModel>();

        for (TSlot slot : this) {
            if (!slot.isEmpty()) {
                results.add(slot.getCard());
            }
        }

        return results;
    }
}
