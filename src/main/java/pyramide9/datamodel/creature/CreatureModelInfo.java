package pyramide9.datamodel.creature;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pyramide9.datamodel.ActionInfo;
import pyramide9.datamodel.items.Inventory;
import pyramide9.datamodel.items.ItemInfo;
import pyramide9.objects.DataNode;
import pyramide9.objects.containers.NodeMapContainer;

/**
 * Model of a creature kind. skillList and statList map codes to starting values; templateID
 * names a stat template, null for none.
 */
public class CreatureModelInfo extends DataNode {

	public int hp;
	public int sightRange;
	public int speed;
	public String templateID = null;
	public Map<String, Integer> skillList;
	public Map<String, Integer> statList;
	public Inventory equippedItems;
	public Inventory inventory;
	public List<ActionInfo> actions = new ArrayList<>();

	/**
	 * Both inventories draw their items from the given catalog.
	 */
	public CreatureModelInfo(String name, String code, NodeMapContainer<ItemInfo> items) {
		this.name = name;
		setId(code);
		equippedItems = new Inventory(items);
		inventory = new Inventory(items);
	}

	public Inventory getInventory() {
		return inventory;
	}

}
