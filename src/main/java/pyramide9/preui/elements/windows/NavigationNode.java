/*
 * A model node that pairs a state code with a related model. It can optionally carry a slot and
 * the value meant for it, and setSlot returns this for chaining.
 */
package pyramide9.preui.elements.windows;

import pyramide9.datamodel.Slot;
import pyramide9.mvc2.model.EntityModel;

public class NavigationNode<T extends EntityModel> extends EntityModel {
    public String stateCode;
    public EntityModel relatedNode;
    public Slot<T> slotReference;
    public T slotValueToSet;

    public NavigationNode(String stateCode, EntityModel relatedNode) {
        this.stateCode = stateCode;
        this.relatedNode = relatedNode;
    }

    public NavigationNode setSlot(Slot<T> slot, T value) {
        this.slotReference = slot;
        this.slotValueToSet = value;
        return this;
    }
}
