/*
 * Holds when the slot's current value equals the fixed required value, rechecked on every call.
 */
package pyramide9.listenerconditions;

import pyramide9.datamodel.Slot;

public class ValueListenerCondition<T> implements ListenerCondition {

    private final T requiredValue;
    private final Slot<T> trackedValue;

    public ValueListenerCondition(T requiredValue, Slot<T> trackedValue){
        this.requiredValue = requiredValue;
        this.trackedValue = trackedValue;
    }

    @Override
    public boolean isSatisfied() {
        // equals is called on requiredValue, so a null slot value gives false, while requiredValue
        // itself must not be null.
        return requiredValue.equals(trackedValue.value);
    }
}
