package pyramide9.datamodel.items;

import pyramide9.objects.DataNode;

/**
 * Adds no members to DataNode; it exists as a separate type for equipment slot entries.
 */
public class EquipmentSlotInfo extends DataNode {

}
