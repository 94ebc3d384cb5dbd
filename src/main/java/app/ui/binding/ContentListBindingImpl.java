/*
 * Binds a ContentPageModel to a list screen: its title goes to a text view, and its items and
 * saved layout state go to a RecyclerView. setVariable marks the model dirty, the layout-state
 * LiveData reports through onFieldChange, and executeBindings applies only the parts whose flag
 * bits are set. Three callback objects are built once in the constructor with this binding as
 * their target and attached to the list and header. onItemEvent, onStateRestored and onItemClick
 * each read the current item and do nothing when it is null.
 */
package app.ui.binding;

import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ContentPageModel;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.ItemEventForwarder;
import app.listeners.StateRestoreAdapter;
import kotlin.ranges.IntProgression;
import recyclerbinding.RecyclerViewBindingsKt;

import java.util.ArrayList;

public final class ContentListBindingImpl extends ContentListBinding implements ItemEventForwarder.ItemEventCallback, StateRestoreAdapter.Callback, ClickAdapter.Callback {
    /**
     * Maps a view id to slot 4 of the bindings array, so mapBindings stores that view there even
     * without a binding expression; the constructor later binds it as EmptyStateBinding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131364672, 4);
    }
    /**
     * Bits: 0x1 means the layout-state LiveData changed, 0x2 the item changed, and 0x4 a full
     * rebind requested by invalidateAll; -1 keeps everything dirty until the constructor runs
     * invalidateAll.
     */
    public long dirtyFlags = (-1L);
    public final ItemEventForwarder clickCallback;
    public final StateRestoreAdapter selectCallback;
    public final ClickAdapter viewCallback;

    public ContentListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the three superclass views come from layout tags, and slot 4
        // comes from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ContentListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[1]);
        final Object emptyView = bindings[4];
        // Slot 4 is null when mapBindings found no view with that id, so EmptyStateBinding is
        // bound only if the view exists.
        if (emptyView != null) {
            EmptyStateBinding.bind((View) emptyView);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Each callback gets this binding as its target and a distinct id (3, 2, 1); the handlers
        // below never consult an id or position.
        clickCallback = new ItemEventForwarder(this, 3);
        selectCallback = new StateRestoreAdapter(this, 2);
        viewCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough because every mask in executeBindings (0x7, 0x6,
                // 0x4) includes it, so all views and listeners are rebound.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId isn't checked: any variable is cast to ContentPageModel, so a different type
        // throws ClassCastException here.
        this.item = (ContentPageModel) variable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    // fieldId 0 means that any property of the observed LiveData changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the layout-state LiveData registered in executeBindings, is
        // observed; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData itemLayoutState = (LiveData) object;
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList ViewModelListItemsPagerInfoItems = null;
        Parcelable itemLayoutStateGetValue = null;
        LiveData itemLayoutState = null;
        String ViewModelListItemsPagerInfoTitle = null;
        ContentPageModel item = this.item;
        // Example: after setVariable the flags are 0x2, so 0x7 and 0x6 match but 0x4 doesn't.
        // Title, items and layout state are refreshed, while the listeners stay as they were
        // attached on the first pass.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.getLayoutState()
                    itemLayoutState = item.getLayoutState();
                }
                // Registering on every pass moves the observer to the current item's LiveData; a
                // null item passes null, which drops the old registration.
                updateLiveDataRegistration(0, itemLayoutState);

                if (itemLayoutState != null) {
                    // read item.getLayoutState().getValue()
                    itemLayoutStateGetValue = (Parcelable) itemLayoutState.getValue();
                }
            // A layout-state change alone sets just 0x1, which fails this test, so the title and
            // items are not re-read.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.getTitle()
                        ViewModelListItemsPagerInfoTitle = item.getTitle();
                        // read item.getItems()
                        ViewModelListItemsPagerInfoItems = item.getItems();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                RecyclerViewBindingsKt.setupList(this.recyclerView, ViewModelListItemsPagerInfoItems);
                TextViewBindingAdapter.setText(this.titleView, ViewModelListItemsPagerInfoTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // On a full pass this runs after setupList, so the state is restored after the
                // items are set; a null value is still passed on.
                RecyclerViewBindingsKt.restoreLayoutState(this.recyclerView, itemLayoutStateGetValue);
        }
        // Only a full pass sets 0x4, so the scroll, visible-range and header listeners are
        // attached once rather than on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
                RecyclerViewBindingsKt.bindSaveStateOnScroll(this.recyclerView, this.selectCallback);
                RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView, this.clickCallback, null);
                this.headerLayout.setOnClickListener(this.viewCallback);
        }
    }

    @Override
    public final void onItemEvent(int position, IntProgression selection) {
        ContentPageModel item = this.item;

        // The null check turns events that arrive before a model is set, or after it is cleared,
        // into no-ops.
        if ((item) != null) {
            item.handleItemEvent(selection);
        }
    }

    @Override
    public final void onStateRestored(Parcelable value) {
        ContentPageModel item = this.item;

        if ((item) != null) {
            // The current item's state key is handed to ActionDispatcher.restoreState together
            // with the value.
            ActionDispatcher.restoreState(item.getStateKey(), value);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position is ignored; viewCallback, the listener on headerLayout, is the only
        // ClickAdapter in this class.
        ContentPageModel item = this.item;

        if ((item) != null) {
            item.onHeaderClick();
        }
    }
}
