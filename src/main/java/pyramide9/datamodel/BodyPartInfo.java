/*
 * Marks body part data as a DataNode without adding fields.
 */
package pyramide9.datamodel;

import pyramide9.objects.DataNode;

public class BodyPartInfo extends DataNode {

}
