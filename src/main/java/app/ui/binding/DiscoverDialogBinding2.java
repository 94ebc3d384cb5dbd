/*
 * Binds a dialog whose title and subtitle come from a DialogTexts.TextProvider, with an included
 * header layout (ListBinding2) given the same provider. Dirty bit 1 marks a header change, bit 2 a
 * new model and bit 4 a full invalidation. Pending state, invalidation and lifecycle owner are all
 * forwarded to the header so both bindings refresh together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import show.grip.presentation.main.discover.dialog.DialogTexts;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DiscoverDialogBinding2 extends DiscoverDialogBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The included layout goes into slot 3 inside the root at index 0. The 5 slots cover the
        // root, the two texts, this include and the view from viewIdMap at slot 4.
        includedLayouts.setIncludes(0, new String[]{"business_license_view"}, new int[] {3}, new int[] {2131558513});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363163, 4);
    }

    @Override
    public final void executeBindings() {
        long l;
        DialogTexts.TextProvider model;
        boolean modelChanged;
        CharSequence title;
        CharSequence description;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        model = this.mDialogModel;
        description = null;
        title = null;
        // 6 is bits 2 and 4: a new model or a full invalidation. A header-only change (bit 1)
        // skips the text updates.
        modelChanged = (6L & l) != 0L;
        // With a null model, title and description stay null, so both TextViews are cleared rather
        // than left showing old text.
        if (modelChanged && (model != null)) {
            description = model.getDescription();
            title = model.getTitle();
        }
        if (modelChanged) {
            this.headerView.setViewModel(model);
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(subtitleText, description);
        }
        // Runs on every pass, dirty or not, so pending header bindings are flushed as part of this
        // binding's pass.
        executeBindingsOn(this.headerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The dialog counts as pending while its header still has work, even when its own flags
        // are clear.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating only this binding would leave the header's views stale, so the header is
        // invalidated too.
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object childTree, int fieldId) {
        switch (localFieldId) {
            case 0:
                ListBinding2 header = (ListBinding2) childTree;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The header observes its own LiveData, so it needs the same owner to stop observing when
        // this binding's owner stops.
        headerView.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The variable id is not checked; every value is treated as the text provider.
        this.setModel((DialogTexts.TextProvider) value);
        return true;
    }

    @Override
    public final void setModel(DialogTexts.TextProvider value) {
        this.mDialogModel = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    public DiscoverDialogBinding2(Object localObj, View view, ListBinding2 headerView, TextView titleText, TextView subtitleText) {
        super(localObj, view, headerView, titleText, subtitleText);
    }
}
