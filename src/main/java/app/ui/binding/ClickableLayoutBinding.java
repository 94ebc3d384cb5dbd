/*
 * Binds a layout whose root ConstraintLayout forwards clicks to a VoidActionC view model. The
 * constructor maps three views and calls invalidateAll(), so the first executeBindings() installs
 * the one ClickAdapter on the root. Each later click reaches onItemClick, which runs whatever view
 * model is set at that moment. No LiveData is observed, so setting the view model only marks the
 * binding as pending.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import app.model4.VoidActionC;

public final class ClickableLayoutBinding extends SingleFieldBinding implements ClickAdapter.Callback{

    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final ClickAdapter clickCallback;
    /**
     * Bit 0x2 requests installing the click listener and bit 0x1 records a new view model;
     * executeBindings() clears both together when it reads them.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
    }

    public ClickableLayoutBinding(DataBindingComponent subcomponent, @NonNull View root) {
        this(subcomponent, root, ViewDataBinding.mapBindings(subcomponent, root, 3, null, sViewsWithIds));
    }

    // The bindings must be mapped before the super constructor runs.
    private ClickableLayoutBinding(DataBindingComponent subcomponent, View root, Object[] bindings) {
        super(subcomponent, root, 0);
        mDirtyFlags = -1L;
        AppCompatImageView iconView = (AppCompatImageView) bindings[1];
        AppCompatTextView titleView = (AppCompatTextView) bindings[2];
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() so executeBindings() has a listener to install; source id
        // 1 comes back to onItemClick, which does not examine it.
        clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // viewModel != null
        VoidActionC viewModelFetch = viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModelFetch) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelFetch.run();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 pass attaches the listener. A view-model change (0x1) needs no rebinding
        // because the handler reads viewModel on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            rootLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id lands here. The value must be a VoidActionC or null, or the cast
        // throws before any flag is set.
        this.viewModel = (VoidActionC) value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

}
