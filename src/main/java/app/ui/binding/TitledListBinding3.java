/*
 * Binds a MessageListState to a layout of a title bar, a progress bar and an item list inside a
 * constraint layout. Two LiveData values are observed: slot 0 holds getSelectedMessage, whose
 * Boolean shows or hides the progress bar, and slot 1 holds getMessagesLiveData, whose list fills
 * the item list. A value change, a new model or a full rebind each set a bit in mDirtyFlags, and
 * executeBindings reapplies only what those bits cover. Scrolling the list and the title bar's
 * right action both dispatch the model's actions.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.MessageListState;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import show.grip.presentation.shared.view.TitleBar;

public final class TitledListBinding3 extends app.ui.binding.TitleBarListBinding implements app.listeners.ScrollPositionForwarder.ScrollPositionCallback,
        app.listeners.ClickAdapter.Callback {

    /**
     * Bits: 1 slot 0, 2 slot 1, 4 new model, 8 full rebind; the -1 initializer is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final app.listeners.ScrollPositionForwarder mCallback;
    public final app.listeners.ClickAdapter mCallback1;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Masks 13, 14 and 8 all include 8, so this one bit reapplies everything.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 goes to onChangeLifecycle and slot 1 to onChangeViewModel; both only set a bit.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeViewModel((LiveData) obj, i2);
        }
        return onChangeLifecycle((MutableLiveData) obj, i2);
    }

    /**
     * Receives slot 0, the getSelectedMessage LiveData, and sets bit 1 on a whole-value change.
     */
    private boolean onChangeLifecycle(MutableLiveData bindingLifecycle, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Receives slot 1, the messages LiveData, and sets bit 2.
     */
    private boolean onChangeViewModel(LiveData liveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        List list;
        boolean booleanUnbox;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Reset under the lock so updates arriving mid-pass are kept for the next pass.
            this.mDirtyFlags = 0L;
        }
        MessageListState messageListState = this.viewModel;
        // Example: a new messages list gives j = 2; 2 & 13 is 0, so the progress bar is skipped,
        // and 2 & 14 is 2, so only setupList runs.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                LiveData selectedMessage = messageListState != null ? messageListState.getSelectedMessage() : null;
                updateLiveDataRegistration(0, selectedMessage);
                // safeUnbox makes a missing model, LiveData or value read as false.
                booleanUnbox = ViewDataBinding.safeUnbox(selectedMessage != null ? (Boolean) selectedMessage.getValue() : null);
            } else {
                booleanUnbox = false;
            }
            if ((j & 14) != 0) {
                LiveData messagesLiveData = messageListState != null ? messageListState.getMessagesLiveData() : null;
                updateLiveDataRegistration(1, messagesLiveData);
                list = messagesLiveData != null ? (List) messagesLiveData.getValue() : null;
            } else {
                list = null;
            }
        } else {
            booleanUnbox = false;
            list = null;
        }
        if ((j & 13) != 0) {
            app.binding6.ViewBindingAdapter.setVisibleFlag(this.progressBar, booleanUnbox);
        }
        // Runs only on a full rebind; a model swap (bit 4) keeps the existing listeners, which
        // read this.viewModel when they fire.
        if ((j & 8) != 0) {
            recyclerbinding.RecyclerViewBindingsKt.hasFixedSize(this.itemList);
            recyclerbinding.RecyclerViewBindingsKt.addItemScrollCallback(this.itemList, this.mCallback);
            app.binding6.TitleBarBindings.setTitleBarRightClick(this.titleBar, this.mCallback1);
        }
        if ((j & 14) != 0) {
            recyclerbinding.RecyclerViewBindingsKt.setupList(this.itemList, list);
        }
    }

    @Override // app.listeners.ClickAdapter.Callback
    public final void onItemClick(int i, View view) {
        // Invoked by the title bar's right-click adapter; the id and view are ignored.
        MessageListState messageListState = this.viewModel;
        if (messageListState != null) {
            app.lifecycle3.ActionDispatcher.dispatch(messageListState.getTitleBarAction());
        }
    }

    @Override // app.listeners.ScrollPositionForwarder.ScrollPositionCallback
    public final void onScrollPosition(int i, int i2) {
        MessageListState messageListState = this.viewModel;
        if (messageListState != null) {
            // Scroll positions are ignored; each callback just dispatches the message actions.
            app.lifecycle3.ActionDispatcher.dispatch(messageListState.getMessageActions());
        }
    }

    @Override // app.ui.binding.TitleBarListBinding
    public final void setViewModel(MessageListState messageListState) {
        this.viewModel = messageListState;
        synchronized (this) {
            // Bit 4 lies in both 13 and 14, so both LiveData values are re-registered with the new
            // model.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Every id is treated as the view model, so the object must be a MessageListState or null.
        setViewModel((MessageListState) obj);
        return true;
    }

    public TitledListBinding3(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // The views are mapped before the superclass constructor receives them.
    private TitledListBinding3(DataBindingComponent bindingComponent, View view, Object[] map) {
        // Index 0 is the root constraint layout, 1 the title bar, 2 the list, 3 the progress bar.
        super(bindingComponent, view, (ContentLoadingProgressBar) map[3], (RecyclerView) map[2], (TitleBar) map[1]);
        this.progressBar.setTag(null);
        ((ConstraintLayout) map[0]).setTag(null);
        this.itemList.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(view);
        this.mCallback = new app.listeners.ScrollPositionForwarder(this, 2);
        this.mCallback1 = new app.listeners.ClickAdapter(this, 1);
        invalidateAll();
    }
}
