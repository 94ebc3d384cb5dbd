/*
 * Orders kotlin Pairs by how far each pair's second value, truncated to an int, lies from a target
 * distance, nearest first.
 */
package recyclerbinding;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class DistanceComparator<T> implements Comparator {
    public final float targetDistance;

    public DistanceComparator(float targetDistance) {
        this.targetDistance = targetDistance;
    }

    @Override
    public final int compare(Object a, Object b) {
        Pair first = (Pair) a;
        Pair second = (Pair) b;
        // For example, with target 10.5, a second value of 12.9 becomes 12, which gives a distance
        // of 1.5.
        float distanceToTargetA = Math.abs(((Number) first.getSecond()).intValue() - this.targetDistance);
        float distanceToTargetB = Math.abs(((Number) second.getSecond()).intValue() - this.targetDistance);
        return ComparisonsKt.compareValues(Float.valueOf(distanceToTargetA), Float.valueOf(distanceToTargetB));
    }
}
