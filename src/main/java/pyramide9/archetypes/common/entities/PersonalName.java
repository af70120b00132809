package pyramide9.archetypes.common.entities;

import pyramide9.objects.DataNode;

/**
 * Adds no members to DataNode; it exists as a separate type for name entries.
 */
public class PersonalName extends DataNode {

}
