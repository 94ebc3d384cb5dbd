/*
 * Binds a list screen whose only data work is configuring its RecyclerView on each full rebind. It
 * holds no variables: setVariable accepts and discards any value, and onFieldChange never reports
 * a change. The only dirty bit is 1, which only invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import recyclerbinding.RecyclerViewBindingsKt;
import show.grip.presentation.shared.view.TitleBar;

public final class RecyclerPageBinding extends ListScreenBinding9 {

    /**
     * Maps four view ids to slots 2 to 5 of the views array; the remaining slots are found by tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts at 0 and only invalidateAll sets it, so executeBindings does nothing until that has
     * been called.
     */
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(2131365134, 2);
        VIEWS_WITH_IDS.put(2131363803, 3);
        VIEWS_WITH_IDS.put(2131363245, 4);
        VIEWS_WITH_IDS.put(2131363242, 5);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            // Runs only on the rebind bit, so reconfiguring needs invalidateAll again.
            RecyclerViewBindingsKt.hasFixedSize(recyclerView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object o) {
        // Reports every variable as handled while storing nothing.
        return true;
    }

    public RecyclerPageBinding(Object obj, View view, RecyclerView recyclerView, TextView textView, LinearLayout linearLayout, ContentLoadingProgressBar contentLoadingProgressBar, TitleBar commonTitleBar) {
        super(obj, view, recyclerView, textView, linearLayout, contentLoadingProgressBar, commonTitleBar);
    }
}
