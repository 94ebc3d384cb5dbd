/*
 * Orders EntryList.Entry objects by their key field through Comparisons.compareValues; any other
 * object passed in fails the cast with ClassCastException.
 */
package app.dialog3;

import app.util.Comparisons;

import java.util.Comparator;

public final class EntryComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Comparisons.compareValues(((EntryList.Entry) obj).key, ((EntryList.Entry) obj2).key);
    }
}
