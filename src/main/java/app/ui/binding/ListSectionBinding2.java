/*
 * Binds a SimpleListViewModel to a RecyclerView, a title text view and a clickable root, and sends
 * list events back to the model. setVariable, onFieldChange and invalidateAll record dirty bits
 * and request a rebind; executeBindings consumes those bits and refreshes only the dependent
 * views. The model's layout-state LiveData is observed as local field 0, and its value is restored
 * into the list after the items are set in the same pass. Scroll callbacks report the visible
 * range and the saved layout state to the model, and a click on the root reaches onTitleClicked.
 */
package app.ui.binding;

import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listeners.ClickAdapter;
import app.listeners.ItemEventForwarder;
import app.listeners.StateRestoreAdapter;
import app.model4.SimpleListBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import recyclerbinding.RecyclerViewBindingsKt;
import kotlin.ranges.IntProgression;

public final class ListSectionBinding2 extends ListSectionBinding implements ClickAdapter.Callback, ItemEventForwarder.ItemEventCallback, StateRestoreAdapter.Callback {

    public long dirtyFlags = -1L;
    public final ClickAdapter clickListener;
    /**
     * The forwarder carries id 2 and feeds onItemEvent; the restore adapter below carries id 3 and
     * feeds onStateRestored.
     */
    public final ItemEventForwarder tapListener;
    public final StateRestoreAdapter checkListener;

    public ListSectionBinding2(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // No includes and no id map are passed, so all four views, indices 0 to 3, are found by
        // their binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private ListSectionBinding2(final DataBindingComponent bindingComponent, @NonNull final View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[3], (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        titleText.setTag(null);
        rootView.setTag(null);
        setRootTag(view);
        // The listeners are created before invalidateAll, so the first pass can attach them.
        clickListener = new ClickAdapter(this, 1);
        tapListener = new ItemEventForwarder(this, 2);
        checkListener = new StateRestoreAdapter(this, 3);
        invalidateAll();
    }

    // Dirty bits: 1 = restored view state, 2 = view model, 4 = listeners.
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SimpleListBinder.SimpleListViewModel bindingContext = this.viewModel;
        // 7 covers every bit, so the layout state is re-read whenever anything is dirty, including
        // a lone view-model change.
        long stateFlags = 7L & flags;
        int paddingEnd = 0;
        Parcelable restoreState;
        String title;
        List items;
        if (stateFlags != 0L) {
            LiveData data;
            if (bindingContext != null) {
                data = bindingContext.getLayoutState();
            } else {
                data = null;
            }
            // Local field 0 maps to bit 1 in onFieldChange. A null argument clears the
            // registration when there is no model.
            updateLiveDataRegistration(0, data);
            restoreState = data != null ? (Parcelable) data.getValue() : null;
            // A LiveData change alone sets only bit 1. In that case this branch is skipped, and so
            // is the list and title update below, leaving those views untouched.
            if ((flags & 6L) != 0L && bindingContext != null) {
                paddingEnd = bindingContext.getPaddingEnd();
                title = bindingContext.getTitle();
                items = bindingContext.getItems();
            } else {
                // If bit 2 or 4 is set but there is no model, paddingEnd stays 0. The end padding
                // is then reset to 0, and the list and title receive null.
                items = null;
                title = null;
            }
        } else {
            items = null;
            restoreState = null;
            title = null;
        }
        if ((6L & flags) != 0L) {
            View list = this.recyclerView;
            // paddingEnd comes in pixels (the model converts it). The other three paddings keep
            // their current values.
            list.setPaddingRelative(list.getPaddingStart(), list.getPaddingTop(), paddingEnd, list.getPaddingBottom());
            RecyclerViewBindingsKt.setupList(this.recyclerView, items);
            TextViewBindingAdapter.setText(titleText, title);
        }
        if (stateFlags != 0L) {
            // Runs after setupList in the same pass, so the restored state is applied once the
            // items have been supplied. It also runs when restoreState is null.
            RecyclerViewBindingsKt.restoreLayoutState(this.recyclerView, restoreState);
        }
        if ((flags & 4L) != 0L) {
            // These listeners are attached only under bit 4, which invalidateAll sets and a
            // view-model change does not.
            RecyclerViewBindingsKt.addScrollCallback(this.recyclerView, tapListener);
            RecyclerViewBindingsKt.bindSaveStateOnScroll(this.recyclerView, checkListener);
            rootView.setOnClickListener(clickListener);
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
    public final void onItemEvent(final int sourceId, final IntProgression selectionEvent) {
        final SimpleListBinder.SimpleListViewModel bindingContext = this.viewModel;
        if (bindingContext != null) {
            bindingContext.onVisibleRangeChanged(selectionEvent);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in all three masks (7, 6 and 4), so this assignment alone triggers a full
            // pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) o;
        // Only a whole-object change marks bit 1; any other field id returns false and requests no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, final Object o) {
        // Any variableId is taken here, and the object is cast to SimpleListViewModel, which
        // throws ClassCastException for another type. Bit 2 then refreshes padding, items, title
        // and layout state.
        viewModel = (SimpleListBinder.SimpleListViewModel) o;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Only one ClickAdapter exists, so sourceId is always 1 here and is not checked.
        final SimpleListBinder.SimpleListViewModel bindingContext = this.viewModel;
        if (bindingContext != null) {
            bindingContext.onTitleClicked();
        }
    }

    @Override
    public final void onStateRestored(final Parcelable parcelable) {
        final SimpleListBinder.SimpleListViewModel bindingContext = this.viewModel;
        if (bindingContext != null) {
            // The Parcelable from the scroll listener is dispatched to the model's
            // layout-state-saved action. If the model then updates its layout-state LiveData,
            // onFieldChange marks bit 1 and the next pass restores it.
            ActionDispatcher.dispatch(bindingContext.getOnLayoutStateSaved(), parcelable);
        }
    }
}
