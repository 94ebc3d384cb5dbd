/*
 * Copies four values from a ContentTextListModel onto a list view and three text views held by
 * ListFooterBinding. setVariable stores the model and sets bit 1, invalidateAll sets bit 2, and
 * executeBindings runs when either bit is set. Nothing is observed, so later changes inside the
 * model reach the views only after setVariable or invalidateAll is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model4.ContentTextListModel;
import recyclerbinding.RecyclerViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleListBinding extends ListFooterBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 because the constructor does not call invalidateAll; the first pass comes from
     * setVariable or an explicit invalidateAll.
     */
    public long dirtyFlags;

    public TitleListBinding(Object o, View view, RecyclerView view1, TextView view2, TextView view3, TextView view4) {
        super(o, view, view1, view2, view3, view4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ContentTextListModel model = super.model;
        final long l = dirtyFlags & 0x3L;
        CharSequence s4;
        List<?> b;
        String s5;
        String s6;
        // With a null model all four values stay null, so the list and the three text views are
        // bound with null.
        if (l != 0x0L && model != null) {
            s4 = model.getRelativeTime();
            b = model.getAnswerItems();
            s5 = model.getWriterName();
            s6 = model.getText();
        } else {
            s4 = null;
            b = null;
            s5 = null;
            s6 = null;
        }
        if (l != 0x0L) {
            // The writer goes to titleView, the text to subtitleView and the time to countView; the
            // last field's name does not match the content it receives.
            RecyclerViewBindingsKt.setupList(super.recyclerView, b);
            TextViewBindingAdapter.setText(super.titleView, s5);
            TextViewBindingAdapter.setText(super.subtitleView, s6);
            TextViewBindingAdapter.setText(super.countView, s4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Returns false for every slot because this binding registers no observable fields.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object o) {
        super.model = (ContentTextListModel) o;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
        return true;
    }

    static {
        sViewsWithIds.put(2131364360, 5);
        sViewsWithIds.put(2131363172, 6);
    }
}
