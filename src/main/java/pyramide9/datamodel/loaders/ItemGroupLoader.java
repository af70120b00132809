/*
 * Creates ItemGroupInfo entries from YAML files, each with an optional equipment slot and a list
 * of subgroups. Each slot code is resolved to that slot's container ID.
 */
package pyramide9.datamodel.loaders;

import com.badlogic.gdx.Gdx;

import java.util.Map;

import pyramide9.datamodel.GroupInfo;
import pyramide9.datamodel.items.EquipmentSlotInfo;
import pyramide9.datamodel.items.ItemGroupInfo;
import pyramide9.loaders.DataNodeLoader;
import pyramide9.objects.containers.NodeMapContainer;

public class ItemGroupLoader extends DataNodeLoader<ItemGroupInfo>{

    public NodeMapContainer<EquipmentSlotInfo> slots;

	public ItemGroupLoader(String fromPath, NodeMapContainer<EquipmentSlotInfo> allSlots) {
		super(fromPath);
		this.slots = allSlots;
		// The "groups" extension is set only for a wildcard path ending in "*".
		if (fromPath.endsWith("*"))
			this.setWildcardFileExtension("groups");
	}

	@Override
	public void parseYaml(Object o) {
		super.parseYaml(o);
		ItemGroupInfo itemGroup = new ItemGroupInfo();
		itemGroup.setContainerID(results.getFreeID());
		itemGroup.name = this.entityName;
		itemGroup.setId(this.entityCode);

		if (ya.hasKey("slot")) {
			// The slot code must exist in slots; the group stores the slot's container ID, not its
			// code.
			itemGroup.equipmentSlot = slots.getByCode(ya.getString("slot")).getContainerID();
		}

		// read subgroups if any
		if (ya.hasKey("subgroups")) {
			ya.getList("subgroups");
			for (Object subgroupObject : ya.list) {
				GroupInfo subgroup = new GroupInfo();
				Map subgroupData = (Map)subgroupObject;
				if (subgroupData.containsKey("defaultAction")) {
					subgroup.defaultActionCode = (String) subgroupData.get("defaultAction");
					Gdx.app.log("debug", "Added defaultAction code: " + subgroup.defaultActionCode );
				}
				if (subgroupData.containsKey("name")) {
					subgroup.name = (String) subgroupData.get("name");
					// A subgroup's id is its name; without a name, both the name and the id stay
					// unset.
					subgroup.setId(subgroup.name);
				}
				itemGroup.subGroups.add(subgroup);
				Gdx.app.log("debug", "Added subgroup: " + subgroup.name );
			}
		}

		results.add(itemGroup);
	}	
	
}
