/*
 * Describes how a card hand changed as one of five kinds, together with the slot indexes it
 * touched. The factory methods build the EMPTY and FULL kinds with no indexes and the ADD and
 * REMOVE kinds with exactly one. MOVE_ELEMENTS has no factory here. empty() and full() answer the
 * superclass queries by checking the kind.
 */
package pyramide9.archetypes.cards.model;

import java.util.ArrayList;
import java.util.List;

import pyramide9.mvc2.event.ModelChangeEvent;

public class CardHandModelChange extends ModelChangeEvent {
    public static enum Change {
        EMPTY, ADD_ELEMENT, REMOVE_ELEMENT, MOVE_ELEMENTS, FULL
    }

    public final Change type;
    /**
     * Filled only by the constructor; it stays empty for EMPTY and FULL changes.
     */
    public final List<Integer> affectedElements = new ArrayList<Integer>();

    private CardHandModelChange(Change type) {
        this.type = type;
    }

    private CardHandModelChange(Change type, int elementIndex) {
        this(type);
        affectedElements.add(elementIndex);
    }

    public static CardHandModelChange emptyChange() {
        return new CardHandModelChange(Change.EMPTY);
    }

    public static CardHandModelChange fullChange() {
        return new CardHandModelChange(Change.FULL);
    }

    public static CardHandModelChange addElementChange(int elementIndex) {
        return new CardHandModelChange(Change.ADD_ELEMENT, elementIndex);
    }

    public static CardHandModelChange removeElementChange(int elementIndex) {
        return new CardHandModelChange(Change.REMOVE_ELEMENT, elementIndex);
    }

    @Override
    public boolean empty() {
        return type == Change.EMPTY;
    }

    @Override
    public boolean full() {
        return type == Change.FULL;
    }
}
