package pyramide9.datamodel.map;

import pyramide9.datamodel.StatInfo;
import pyramide9.objects.DataNode;
import pyramide9.objects.containers.NodeMapContainer;

/**
 * A named set of stat definitions; statList is null when the template has no stats.
 */
public class StatInfoTemplate extends DataNode {

	public NodeMapContainer<StatInfo> statList;

}
