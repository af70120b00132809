package pyramide9.datamodel.items;

import pyramide9.datamodel.GroupInfo;

/**
 * An item group; equipmentSlot is the container ID of the slot its items go into, -1 for none.
 */
public class ItemGroupInfo extends GroupInfo {

	public int equipmentSlot = -1;

}
