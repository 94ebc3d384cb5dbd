/*
 * Chip checked-change listener that keeps a reference to a CheckedStateTracker.
 */
package app.chips.selection;

public final class SelectionCallback implements CheckableChip.OnCheckedChangeListener<CheckableChip<Object>> {

    public final CheckedStateTracker tracker;

    public SelectionCallback(CheckedStateTracker tracker) {
        this.tracker = tracker;
    }
}
