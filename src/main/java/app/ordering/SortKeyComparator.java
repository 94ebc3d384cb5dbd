/*
 * Casts both elements to Vz.e_2, derives a value from each identically, then compares those.
 */
package app.ordering;

import java.util.Comparator;

public final class SortKeyComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return Kx.a_2.p(BA.e_2.g((Vz.e_2) obj).b(), BA.e_2.g((Vz.e_2) obj2).b());
    }

}
