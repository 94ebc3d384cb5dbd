/*
 * Binds a ListLiveBase presenter to a RecyclerView paired with a CircleIndicator2: the presenter's
 * items fill the list, the indicator shows only when there is more than one item, and the payload
 * LiveData supplies a Parcelable layout state to restore. setPresenter and onFieldChange set bits
 * and request a rebind, which executeBindings then consumes. Two callbacks handed to the
 * RecyclerView on the first pass send an IntProgression range and a Parcelable back to the
 * presenter through ActionDispatcher.
 */
package app.ui.binding;

import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.lifecycle3.ActionDispatcher;
import app.listeners.ItemEventForwarder;
import app.listeners.StateRestoreAdapter;
import me.relex.circleindicator.CircleIndicator2;
import app.model4.ListLiveBase;
import recyclerbinding.RecyclerViewBindingsKt;
import kotlin.ranges.IntProgression;

public final class IndicatorPagerBinding extends PagerIndicatorBinding implements ItemEventForwarder.ItemEventCallback, StateRestoreAdapter.Callback {

    // Биты: 1 — payload LiveData, 2 — presenter, 4 — первичная привязка
    public long dirtyFlags = -1L;
    /**
     * Built with id 1 and answered by onItemEvent; pageCallback uses id 2 and is answered by
     * onStateRestored. Neither handler checks the id.
     */
    public final ItemEventForwarder indicatorCallback;
    public final StateRestoreAdapter pageCallback;

    // Constructor
    public IndicatorPagerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots: 0 is the ConstraintLayout root, 1 the RecyclerView and 2 the
        // indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private IndicatorPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CircleIndicator2) bindings[2], (RecyclerView) bindings[1]);
        this.indicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.indicatorCallback = new ItemEventForwarder(this, 1);
        this.pageCallback = new StateRestoreAdapter(this, 2);
        // invalidateAll marks the initial-bind bit and schedules the first W pass, so listeners and the pager
        // are set up once.
        this.invalidateAll();
    }

    /**
     * Reads the payload on any dirty bit, but reloads the item list only for a new presenter or
     * the first pass (mask 6). A payload change alone therefore restores the layout state without
     * resetting the list.
     */
    @Override
    public final void executeBindings() {
        long k;
        synchronized (this) {
            k = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListLiveBase listLiveBase = this.presenter;
        int i = 0;
        Parcelable obj2;
        List list;
        if ((k & 7L) != 0L) {
            LiveData<Parcelable> liveData;
            if (listLiveBase != null) {
                liveData = listLiveBase.getPayload();
            } else {
                liveData = null;
            }
            // Registers the payload LiveData in slot 0 (null unregisters it), so a later change
            // reaches onFieldChange and sets bit 1.
            this.updateLiveDataRegistration(0, liveData);
            obj2 = liveData != null ? liveData.getValue() : null;
            long k2 = k & 6L;
            if (k2 != 0L) {
                if (listLiveBase != null) {
                    list = listLiveBase.getItems();
                } else {
                    list = null;
                }
                // Example: 3 items keep i at 0, which is View.VISIBLE. One item, an empty list or
                // a null list give a size of 1 or 0 and hide the indicator with View.GONE.
                int size = list != null ? list.size() : 0;
                int i2 = 1;
                if (size <= 1) {
                    i2 = 0;
                }
                if (k2 != 0L) {
                    k |= i2 != 0 ? 16L : 8L;
                }
                if (i2 == 0) {
                    i = View.GONE;
                }
            } else {
                list = null;
            }
        } else {
            list = null;
            obj2 = null;
        }
        if ((6L & k) != 0L) {
            this.indicator.setVisibility(i);
            RecyclerViewBindingsKt.setupList(this.recyclerView, list);
        }
        // Fixed size and both callbacks are set up only on the initial-bind bit, so a new
        // presenter reuses them; each callback reads this.presenter when it fires.
        if ((4L & k) != 0L) {
            RecyclerViewBindingsKt.hasFixedSize(this.recyclerView);
            RecyclerViewBindingsKt.bindSaveStateOnScroll(this.recyclerView, this.pageCallback);
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView, this.indicatorCallback, null);
        }
        // Runs after setupList in the same pass. obj2 is null when the presenter or its payload
        // LiveData is null or holds no value.
        if ((k & 7L) != 0L) {
            RecyclerViewBindingsKt.restoreLayoutState(this.recyclerView, obj2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Sends the range to the presenter's alert target; the event is dropped while no presenter is
     * set, and the forwarder id n is not used.
     */
    @Override
    public final void onItemEvent(final int n, final IntProgression selectionEvent) {
        final ListLiveBase presenter = this.presenter;
        if (presenter != null) {
            ActionDispatcher.emit(presenter.getAlert(), selectionEvent);
        }
    }

    /**
     * Sets only bit 4, which falls inside both mask 6 and mask 7, so the next pass reads the list
     * and the payload and also installs the callbacks.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only slot 0, the payload LiveData, is observed: a BR._all change sets bit 1 and returns
     * true, and anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean j = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                j = true;
            }
        }
        return j;
    }

    /**
     * Accepts only variable id 7, the same id setPresenter notifies; any other id returns false
     * and leaves the presenter as it is.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId != 7) {
            return false;
        }
        this.setPresenter((ListLiveBase) value);
        return true;
    }

    /**
     * Bit 2 makes the next pass re-register the payload and reload the items from the new
     * presenter. A null presenter unregisters slot 0 and passes a null list to setupList.
     */
    @Override
    public final void setPresenter(ListLiveBase value) {
        this.presenter = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    /**
     * Forwards the Parcelable from pageCallback to the presenter's result target, or drops it when
     * no presenter is set.
     */
    @Override
    public final void onStateRestored(final Parcelable parcelable) {
        final ListLiveBase presenter = this.presenter;
        if (presenter != null) {
            ActionDispatcher.emit(presenter.getResult(), parcelable);
        }
    }
}
