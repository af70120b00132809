/*
 * Contract for an object holding slots of one type: add or remove slots, count them, and list
 * those compatible with an item.
 */
package pyramide9.archetypes.rpg.aspects.holders;

import java.util.List;

import pyramide9.archetypes.rpg.aspects.interfaces.SlotAspect;
import pyramide9.mvc2.model.EntityModel;

public interface SlotHolderAspect<TSlot extends SlotAspect<TSlotItem>, TSlotItem extends EntityModel> {
    void addSlot(TSlot slot);

    void removeSlot(TSlot slot);

    List<TSlot> getCompatibleSlots(TSlotItem item);

    int size();
}
