package recyclerbinding;

import java.util.Comparator;

import app.support.misc.PackedRangeHelper;
import rz.r_2;

/**
 * Orders pairs by how far their second value lies from the target, nearest first.
 */
public final class DistanceComparator<T> implements Comparator {
    public final float targetDistance;

    public DistanceComparator(float targetDistance) {
        this.targetDistance = targetDistance;
    }

    @Override
    public final int compare(Object a, Object b) {
        r_2 first = (r_2) a;
        r_2 second = (r_2) b;
        // The value is truncated to an int before the distance is taken, so fractional parts are
        // ignored.
        float distanceToTargetA = Math.abs(((Number) first.b).intValue() - this.targetDistance);
        float distanceToTargetB = Math.abs(((Number) second.b).intValue() - this.targetDistance);
        return PackedRangeHelper.compareNullable(Float.valueOf(distanceToTargetA), Float.valueOf(distanceToTargetB));
    }
}
