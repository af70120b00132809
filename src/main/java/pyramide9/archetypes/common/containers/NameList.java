/*
 * Node map container holding PersonalName entries, filled by NameLoader.
 */
package pyramide9.archetypes.common.containers;

import pyramide9.archetypes.common.entities.PersonalName;
import pyramide9.objects.containers.NodeMapContainer;

public class NameList extends NodeMapContainer<PersonalName> {

}
