/*
 * Wraps a single-item slot aspect that holds at most one card and keeps the card's views in step
 * with the slot's. Views added to or removed from the slot are applied to its current card too.
 * setCard moves the slot's views from the old card to the new one and then signals a change.
 */
package pyramide9.archetypes.cards.model;

import com.badlogic.gdx.scenes.scene2d.Actor;

import pyramide9.archetypes.rpg.aspects.impl.GenericSlotAspect;
import pyramide9.archetypes.rpg.aspects.interfaces.SlotAspect;
import pyramide9.mvc2.model.EntityModel;

public class CardSlot <TCard extends CardModel> extends EntityModel{
    private SlotAspect<TCard> slot;

    protected final boolean allowNull = true;

    public CardSlot() {
        this(null);
    }

    public CardSlot(TCard card) {
        slot = new GenericSlotAspect<TCard>();

        setCard(card);
    }

    public void addView(Actor view) {
        getMVCModel().addView(view);
        if (!slot.isEmpty()) {
            getCard().getMVCModel().addView(view);
        }
    }

    public void removeView(Actor view) {
        getMVCModel().removeView(view);
        if (!slot.isEmpty()) {
            getCard().getMVCModel().removeView(view);
        }
    }

    /**
     * Views are detached before the swap and attached after it, so a card that leaves the slot
     * stops updating this slot's views.
     */
    public void setCard(TCard card) {
        if (!slot.isEmpty()) {
            getCard().getMVCModel().removeViews(getMVCModel().getViews());
        }
        slot.setItem(card);
        if (!slot.isEmpty()) {
            getCard().getMVCModel().addViews(getMVCModel().getViews());
        }
        getMVCModel().changed();
    }

    public TCard getCard() {return slot.getItem();}

    public void cleanupReferencesToCard(TCard card) {}

    /**
     * Compares by reference; a null card never matches, even on an empty slot.
     */
    public boolean isCard(CardModel card) {
        return getCard()!= null && getCard()==card;
    }

    public boolean isEmpty() {
        return slot.isEmpty();
    }
}
