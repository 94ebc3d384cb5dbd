/*
 * Orders quick entry responses by descending priority by comparing the negated priorities; for
 * example, priority 5 becomes -5 and sorts before priority 2, which becomes -2.
 */
package app.feed3;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import show.grip.data.api.responses.QuickEntryResponse;

public final class QuickEntryPriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(-((QuickEntryResponse) first).getPriority(), -((QuickEntryResponse) second).getPriority());
    }
}
