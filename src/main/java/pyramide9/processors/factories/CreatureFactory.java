/*
 * Creates RPGCreature units from creature definitions and registers each one with both the map
 * model and the map view. Lookup by code resolves to a container ID and delegates to the ID
 * overload. That overload builds the creature at the given tile point, places it on the model's
 * map, and then hands it to the view.
 */
package pyramide9.processors.factories;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.datamodel.StatInfo;
import pyramide9.datamodel.creature.CreatureInfoList;
import pyramide9.datamodel.items.EquipmentSlotInfo;
import pyramide9.datamodel.items.ItemInfo;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.mvc.views.GenericMapView;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.objects.movement.Point;

/**
 *
 *         type example: unit. Inherits from specific archetype
 *
 */
// TODO: this needs to be static.
public class CreatureFactory {

    protected GenericMapView view;
    protected TiledMapModel model;
    protected CreatureInfoList allCreatures;
    protected NodeMapContainer<EquipmentSlotInfo> equipmentSlots;
    protected NodeMapContainer<ItemInfo> items;
    protected NodeMapContainer<StatInfo> stats;

    /**
     * Leaves equipmentSlots, items and stats null; only the six-argument constructor fills them.
     */
    public CreatureFactory(final TiledMapModel model,
                           final GenericMapView setView,
                           final CreatureInfoList allCreatures) {
        this.model = model;
        view = setView;
        this.allCreatures = allCreatures;
    }

    public CreatureFactory(final TiledMapModel model,
                           final GenericMapView setView,
                           final CreatureInfoList allCreatures,
                           final NodeMapContainer<EquipmentSlotInfo> equipmentSlots,
                           final NodeMapContainer<ItemInfo> items,
                           final NodeMapContainer<StatInfo> stats) {
        this(model, setView, allCreatures);
        this.equipmentSlots = equipmentSlots;
        this.items = items;
        this.stats = stats;
    }

    public RPGCreature produceUnit(final String creatureCode, final int onX,
                                   final int onY) {
        return produceUnit(allCreatures.getByCode(creatureCode)
                .getContainerID(), onX, onY);
    }

    public RPGCreature produceUnit(final int creatureID, final int onX,
                                   final int onY) {
        // TODO: does RPGCreatureX belong here?
        final RPGCreature newUnit = new RPGCreature(new Point(onX, onY),
                allCreatures.getByID(creatureID)
        );
        // add unit to model.
        model.getMap().placeCreature(newUnit);

        // send new unit object's graphics to view
        view.placeCreature(newUnit);

        // Only the first unit produced while the view has no active creature becomes active; later
        // units leave the current selection alone.
        if (view.activeCreature == null) {
            view.activeCreature = newUnit;
        }
        return newUnit;
    }

}
