/*
 * Marks location data as a DataNode without adding fields.
 */
package pyramide9.datamodel;

import pyramide9.objects.DataNode;

public class LocationInfo extends DataNode {

}
