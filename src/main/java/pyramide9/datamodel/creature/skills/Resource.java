/*
 * Numeric value tied to a data node, taking its container ID and string ID from that node. The
 * one-argument constructor starts the value at zero.
 */
package pyramide9.datamodel.creature.skills;

import pyramide9.objects.DataNode;
import pyramide9.objects.Numeric;

public class Resource extends Numeric {
				public Resource(DataNode setInfo) {
								this(setInfo.getContainerID(), 0, setInfo);
				}
				public Resource(int ID, int intValue, DataNode setInfo) {
								super(ID, intValue);
								info = setInfo;
								setId(setInfo.getId());
				}

				public DataNode info;

}
