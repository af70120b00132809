/*
 * Creates one EquipmentSlotInfo for each entry in the "equipslots" files, holding only a container
 * ID, a name and a code.
 */
package pyramide9.datamodel.loaders;

import pyramide9.datamodel.items.EquipmentSlotInfo;
import pyramide9.loaders.DataNodeLoader;

public class EquipmentSlotLoader extends DataNodeLoader<EquipmentSlotInfo> {

	public EquipmentSlotLoader(String fromPath) {
		super(fromPath);
		this.setWildcardFileExtension("equipslots");
	}

	@Override
	public void parseYaml(Object o) {
		super.parseYaml(o);
		EquipmentSlotInfo equipmentSlot = new EquipmentSlotInfo();
		
		equipmentSlot.setContainerID(results.getFreeID());
		equipmentSlot.name = this.entityName;
		equipmentSlot.setId(this.entityCode);
		
		results.add(equipmentSlot);
	}	

}
