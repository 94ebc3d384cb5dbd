/*
 * Binds a titled RecyclerView section to a TitledListState. Three dirty bits steer
 * executeBindings: the 1 bit marks a change in the model's payload LiveData, the 2 bit a new
 * model, and the 4 bit, set only by invalidateAll, the one-time wiring of click, scroll-state and
 * visible-range callbacks. Four adapters route events back: taps on the title and the icon,
 * visible-range events and saved list state, each dispatched through ActionDispatcher with a
 * member of the current model.
 */
package app.ui.binding;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.ranges.IntProgression;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.ItemEventForwarder;
import app.listeners.StateRestoreAdapter;
import app.model4.TitledListState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import recyclerbinding.RecyclerViewBindingsKt;

import java.util.List;

public final class RecyclerHeaderBinding extends ListBinding3 implements ItemEventForwarder.ItemEventCallback, StateRestoreAdapter.Callback, ClickAdapter.Callback {
    public final ItemEventForwarder mCallback43;
    public final ClickAdapter mCallback44;
    public final ClickAdapter mCallback45;
    public final StateRestoreAdapter mCallback46;
    /**
     * All bits are set at first, so pending bindings are reported until invalidateAll lowers the
     * flags to 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView mboundView2;

    public RecyclerHeaderBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Four views are mapped by tag: the root at index 0, the title text at 1, the icon at 2
        // and the list at 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private RecyclerHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (RecyclerView) objArr[3], (TextView) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[2];
        this.mboundView2 = appCompatImageView;
        appCompatImageView.setTag(null);
        this.list.setTag(null);
        this.text.setTag(null);
        setRootTag(view);
        // The second arguments are callback ids; only the two ClickAdapters' ids, 1 and 2, are
        // checked in onItemClick.
        this.mCallback43 = new ItemEventForwarder(this, 4);
        this.mCallback46 = new StateRestoreAdapter(this, 3);
        this.mCallback44 = new ClickAdapter(this, 1);
        this.mCallback45 = new ClickAdapter(this, 2);
        // Sets the 4 bit and schedules the first pass, which attaches every listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        Parcelable parcelable;
        List list;
        CharSequence charSequence;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitledListState titledListState = this.viewModel;
        // Any of the three bits re-reads the payload, so a new model or a full invalidation also
        // re-registers the LiveData.
        long j2 = j & 7;
        if (j2 != 0) {
            LiveData<Parcelable> liveData;
            if (titledListState != null) {
                liveData = titledListState.getPayload();
            } else {
                liveData = null;
            }
            // Registers the LiveData at local field 0 in place of any earlier one; its changes
            // come back through onFieldChange with id 0.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                parcelable = liveData.getValue();
            } else {
                parcelable = null;
            }
            // Title and items are read only for the 2 or 4 bit; a payload-only change leaves the
            // list contents and title untouched.
            if ((j & 6) != 0 && titledListState != null) {
                charSequence = titledListState.getTitle();
                list = titledListState.getItems();
            } else {
                list = null;
                charSequence = null;
            }
        } else {
            list = null;
            parcelable = null;
            charSequence = null;
        }
        // Runs only after invalidateAll, so the listeners and RecyclerView callbacks are attached
        // once, not on each model change.
        if ((j & 4) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback45);
            RecyclerViewBindingsKt.hasFixedSize(this.list);
            RecyclerViewBindingsKt.bindSaveStateOnScroll(this.list, this.mCallback46);
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.list, this.mCallback43, null);
            this.text.setOnClickListener(this.mCallback44);
        }
        if ((j & 6) != 0) {
            RecyclerViewBindingsKt.setupList(this.list, list);
            TextViewBindingAdapter.setText(this.text, charSequence);
        }
        // Example: a payload change sets only the 1 bit, so j = 1 skips both blocks above and just
        // restores the layout state from the new value.
        if (j2 != 0) {
            RecyclerViewBindingsKt.restoreLayoutState(this.list, parcelable);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // app.listeners.ItemEventForwarder.ItemEventCallback
    public final void onItemEvent(int i, IntProgression selectionEvent) {
        TitledListState titledListState = this.viewModel;
        if (titledListState != null) {
            // The selection range from the visible-range callback is dispatched with the model's
            // alert action; without a model nothing happens.
            ActionDispatcher.dispatch(titledListState.getAlert(), selectionEvent);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the payload LiveData, is tracked; any other id, or a change reported
        // under a specific property id, is ignored.
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 != BR._all) {
            return false;
        }
        synchronized (this) {
            // Sets the 1 bit; returning true tells the base class to schedule a rebind.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts only variable id 7; the 2 bit it sets makes the next pass read the title, items
        // and payload.
        if (7 != variableId) {
            return false;
        }
        this.viewModel = (TitledListState) obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override // app.listeners.ClickAdapter.Callback
    public final void onItemClick(int i, View view) {
        // Id 1 is the title text and id 2 the icon; both dispatch the model's player events, any
        // other id is ignored, and nothing happens without a model.
        if (i != 1) {
            if (i == 2) {
                TitledListState titledListState = this.viewModel;
                if (titledListState != null) {
                    ActionDispatcher.dispatchClick(titledListState.getPlayerEvents());
                    return;
                }
                return;
            }
            return;
        }
        TitledListState titledListState2 = this.viewModel;
        if (titledListState2 != null) {
            ActionDispatcher.dispatchClick(titledListState2.getPlayerEvents());
        }
    }

    @Override // app.listeners.StateRestoreAdapter.Callback
    public final void onStateRestored(Parcelable parcelable) {
        TitledListState titledListState = this.viewModel;
        if (titledListState != null) {
            // The list state handed back by the scroll listener is dispatched with the model's
            // result action.
            ActionDispatcher.dispatch(titledListState.getResult(), parcelable);
        }
    }
}
