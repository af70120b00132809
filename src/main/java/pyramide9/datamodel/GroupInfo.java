/*
 * Describes a group of actions as a DataNode with nested subgroups and an optional default action,
 * given as an object or by code; both start null.
 */
package pyramide9.datamodel;

import pyramide9.objects.DataNode;
import pyramide9.objects.containers.NodeMapContainer;

/*
 * Информация о группе действий
 */
public class GroupInfo extends DataNode {

	public NodeMapContainer<GroupInfo> subGroups = new NodeMapContainer<>();

	public ActionInfo defaultAction = null;

	public String defaultActionCode = null;

}
