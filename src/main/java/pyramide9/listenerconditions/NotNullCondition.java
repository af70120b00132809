/*
 * Holds while the tracked slot's value is non-null; the slot is read on every call, so the answer
 * follows later changes.
 */
package pyramide9.listenerconditions;

import pyramide9.datamodel.Slot;

public class NotNullCondition implements ListenerCondition {

    private final Slot<?> trackedValue;

    public NotNullCondition(Slot<?> trackedValue){
        this.trackedValue = trackedValue;
    }

    @Override
    public boolean isSatisfied() {
        return trackedValue.value != null;
    }
}
