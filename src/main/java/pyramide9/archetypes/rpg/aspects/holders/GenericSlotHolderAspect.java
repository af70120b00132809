/*
 * Keeps its slots in an AspectfulNodeMapContainer and answers which of them accept an item by
 * asking each slot in turn.
 */
package pyramide9.archetypes.rpg.aspects.holders;

import java.util.ArrayList;
import java.util.List;

import pyramide9.archetypes.rpg.aspects.interfaces.SlotAspect;
import pyramide9.mvc2.model.EntityModel;
import pyramide9.objects.containers.AspectfulNodeMapContainer;

public class GenericSlotHolderAspect<TSlot extends SlotAspect<TSlotItem>, TSlotItem extends EntityModel> implements SlotHolderAspect<TSlot, TSlotItem> {

    private AspectfulNodeMapContainer<TSlot> slots = new AspectfulNodeMapContainer<>();

    @Override
    public void addSlot(TSlot slot) {
        slots.add(slot);
    }

    @Override
    public void removeSlot(TSlot slot) {
        slots.remove(slot);
    }

    @Override
    public List<TSlot> getCompatibleSlots(TSlotItem item) {
        // Builds a new list in the container's order. If no slot accepts the item, the result is
        // an empty list, not null.
        List<TSlot> results = new ArrayList<>();
        for (TSlot slot : slots.list) {
            if (slot.isItemCompatible(item))
                results.add(slot);
        }
        return results;
    }

    @Override
    public int size() {
        return slots.size();
    }
}
