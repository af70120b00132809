/*
 * Records the hand and slot a drag starts from; the target hand and slot stay null until a drop
 * target is set.
 */
package pyramide9.archetypes.cards.model;

public class CardHandDragInfo {

    public final CardHandModel model;
    public final CardSlot slot;
    public CardHandModel targetModel = null;
    public CardSlot targetSlot = null;

    public CardHandDragInfo(CardHandModel model, CardSlot slot) {
        this.model = model;
        this.slot = slot;
    }

}
