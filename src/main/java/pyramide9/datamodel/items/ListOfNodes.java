/*
 * A data node that holds a growable, ordered list of Numeric entries.
 */
package pyramide9.datamodel.items;

import java.util.ArrayList;
import java.util.List;

import pyramide9.objects.DataNode;
import pyramide9.objects.Numeric;

public class ListOfNodes extends DataNode {
    public List<Numeric> entries = new ArrayList<>();
}
