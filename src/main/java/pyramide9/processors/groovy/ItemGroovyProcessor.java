/*
 * Runs Groovy scripts for items. It binds the processor, the creature as "agent", and either a
 * concrete Item or an ItemInfo definition as "item".
 */
package pyramide9.processors.groovy;

import pyramide9.archetypes.rpg.aspects.impl.GenericMVCModelAspect;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.datamodel.items.Item;
import pyramide9.datamodel.items.ItemInfo;

/**
 * extending processor with some openglesModular-specific stuff
 *
 *
 */
public class ItemGroovyProcessor extends GroovyProcessor {

    private RPGCreature creature;
    private Item item;
    private ItemInfo itemInfo;
    public GenericMVCModelAspect genericModel;

    /**
     * Each two-argument overload clears the other item field, so only the item just given is
     * bound.
     */
    public void setContext(final RPGCreature setCreature,
            final Item setItem) {
        creature = setCreature;
        item = setItem;
        itemInfo = null;
    }

    /**
     * Leaves creature and item as they are, so an Item set earlier still takes precedence over
     * this ItemInfo in bindValues.
     */
    public void setContext(final ItemInfo setItem) {
        itemInfo = setItem;
    }

    public void setContext(
            final RPGCreature setCreature, final ItemInfo setItem) {
        creature = setCreature;
        itemInfo = setItem;
        item = null;
    }

    @Override
    public void bindValues() {
        super.bindValues();
        binding.setVariable("processor", this);
        binding.setVariable("agent", creature);
        if (item != null) {
            binding.setVariable("item", item);
        } else {
            binding.setVariable("item", itemInfo);
        }
    }

    /**
     * Replaces only the creature; both item fields keep their values.
     */
    public void setContext(final RPGCreature pc) {
        creature = pc;

    }

}
