/*
 * Compares a slot's current integer against a fixed required number using a chosen Comparison. The
 * slot is read on each isSatisfied call, so the result follows its changes.
 */
package pyramide9.listenerconditions;

import pyramide9.datamodel.Slot;
import pyramide9.objects.maths.Comparison;

public class ValueComparisonListenerCondition implements ListenerCondition {

    private final int requiredValue;
    private final Comparison comparison;
    private final Slot<Integer> trackedValue;

    public ValueComparisonListenerCondition(int requiredValue, Comparison.ComparisonValue comparison, Slot<Integer> trackedValue){
        this.requiredValue = requiredValue;
        this.trackedValue = trackedValue;
        this.comparison = new Comparison(comparison);
    }

    @Override
    public boolean isSatisfied() {

        // The tracked value is the left operand and the required value the right, so the order
        // matters for comparisons that aren't symmetric.
        return comparison.compare(trackedValue.value, requiredValue);
    }
}
