/*
 * Comparator whose mode is fixed by order: 0 compares Size objects by height, and any other value
 * compares Map.Entry objects by their Long keys.
 */
package camera.session;

import android.util.Size;

import java.util.Comparator;
import java.util.Map;

public final class ReversedOrderComparator implements Comparator {
    public final int order;

    public ReversedOrderComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object p1, Object p2) {
        switch (this.order) {
            case 0:
                // Both cases hand p2 before p1 to Kx.a_2.p.
                return Kx.a_2.p(((Size) p2).getHeight(), ((Size) p1).getHeight());
            default:
                return Kx.a_2.p((Long) ((Map.Entry) p2).getKey(), (Long) ((Map.Entry) p1).getKey());
        }
    }
}
