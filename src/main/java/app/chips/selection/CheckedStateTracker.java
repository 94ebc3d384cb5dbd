/*
 * Tracks which chip ids in a group are checked. check and uncheck keep checkedIds and each chip's
 * own checked flag in step. In single-selection mode, check first unchecks the chip found under
 * getSingleCheckedId in selectedIdsMap. uncheck with requireSelection refuses to remove the last
 * id. getCheckedIds reports the checked ids in the group's child order.
 */
package app.chips.selection;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.chip.ChipGroup$a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class CheckedStateTracker<T extends CheckableChip<T>> {
    /**
     * checkedIds holds boxed Integer chip ids. selectedIdsMap maps an id to its chip, so check can
     * find the previously selected chip to release.
     */
    public final HashSet checkedIds;
    public final HashMap selectedIdsMap;
    public boolean singleSelection;
    public ChipGroupListener listener;
    public boolean forceSelection;

    public CheckedStateTracker() {
        selectedIdsMap = new HashMap<>();
        checkedIds = new HashSet<>();
    }

    /**
     * Returns false, touching nothing, if the id is already checked. Otherwise it returns the
     * result of adding the id, and sets the chip checked only if it is not already, to avoid a
     * redundant state change.
     */
    public final boolean check(@NonNull CheckableChip<T> chip) {
        int id = chip.getId();
        if (checkedIds.contains(id)) {
            return false;
        }

        int singleId = getSingleCheckedId();
        CheckableChip<T> singleChip = (CheckableChip<T>) selectedIdsMap.get(singleId);
        if (singleChip != null) {
            // requireSelection is false here, so the previous chip is released even when it is the
            // only checked one.
            uncheck(singleChip, false);
        }

        boolean modified = checkedIds.add(id);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }

        return modified;
    }

    @NonNull
    public final ArrayList getCheckedIds(@NonNull ViewGroup group) {
        HashSet<Integer> hashSet = new HashSet<>(checkedIds);
        ArrayList<Integer> list = new ArrayList<>();

        int idx = 0;
        do {
            if (idx >= group.getChildCount()) {
                return list;
            }

            View child = group.getChildAt(idx);
            if (child instanceof CheckableChip && hashSet.contains(child.getId())) {
                list.add(child.getId());
            }

            ++idx;
        } while (true);
    }


    /**
     * Returns -1 when single selection is off or nothing is checked. Otherwise it returns the
     * first id in HashSet iteration order, which is a predictable answer only when one id is
     * checked.
     */
    public final int getSingleCheckedId() {
        if (this.singleSelection && !checkedIds.isEmpty()) {
            Iterator id = checkedIds.iterator();
            return (Integer) id.next();
        } else {
            return -1;
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    public final void onGroupChanged() {
        if (listener != null) {
            new HashSet<>(this.checkedIds);
            ChipGroup chipGroup = ((com.google.android.material.chip.b_2) listener).a;
            ChipGroup.d_2 listener = chipGroup.h;
            if (listener != null) {
                chipGroup.n.getCheckedIds(chipGroup);
                ChipGroup chipGroup2 = ((ChipGroup$a) listener).this$0;
                CheckedStateTracker chipGroupState = chipGroup2.n;
                if (chipGroupState.singleSelection) {
                    chipGroup2.getCheckedChipId();
                    throw null;
                }
            }
        }
    }

    /**
     * Returns false when the id is not checked. Example: with requireSelection true and checkedIds
     * {7}, unchecking chip 7 sets it checked again and returns false, and the set is left
     * unchanged.
     */
    public final boolean uncheck(@NonNull CheckableChip<T> chip, boolean requireSelection) {
        int id = chip.getId();
        if (!checkedIds.contains(id)) {
            return false;
        }
        // keeps the last checked chip checked when a selection is required
        if (requireSelection && checkedIds.size() == 1 && checkedIds.contains(id)) {
            chip.setChecked(true);
            return false;
        } else {
            // The id is removed first, then the chip's flag is cleared only if it is still set.
            boolean modified = checkedIds.remove(id);
            if (chip.isChecked()) {
                chip.setChecked(false);
            }
            return modified;
        }
    }

    public interface ChipGroupListener {
    }
}
