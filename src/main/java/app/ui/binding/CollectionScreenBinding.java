/*
 * Binds a list screen to a ListState view model: six LiveData values set the visibility of a
 * container and a group, two text views, the button label and the RecyclerView items. Pending work
 * is kept as bits in mDirtyFlags. setViewModel and invalidateAll set bits and request a rebind;
 * onFieldChange sets a bit when a registered LiveData reports a change. executeBindings takes and
 * clears the bits, then re-reads and re-registers only the LiveData whose bits are set and writes
 * those values into their views. Clicks on the button go through refreshListener to onItemClick,
 * which dispatches the view model's button action.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.ViewBindingAdapter;
import app.ui.contract.ListState;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import recyclerbinding.RecyclerViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public final class CollectionScreenBinding extends ListScreenBinding8 implements ClickAdapter.Callback {

    /**
     * Maps layout view ids to array slots 6 to 11 for mapBindings; the constructor reads those
     * slots as the layouts, image views and text view it holds in locals.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131365202, 6);
        viewIdToIndex.put(2131363584, 7);
        viewIdToIndex.put(2131362311, 8);
        viewIdToIndex.put(2131365147, 9);
        viewIdToIndex.put(2131363126, 10);
        viewIdToIndex.put(2131365353, 11);
    }

    // Bits 0x1-0x20 follow the view model's LiveData, 0x40 the view model itself, 0x80 a full rebind.
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Group group;
    /**
     * Click source 1. executeBindings attaches it to the button on a full rebind, and it calls
     * back into onItemClick.
     */
    public final ClickAdapter refreshListener;

    /**
     * The button, the two TextViews and the RecyclerView from slots 4, 1, 5 and 2 go to the
     * superclass; slot 0 becomes container and slot 3 becomes group.
     */
    private CollectionScreenBinding(final DataBindingComponent binding, @NonNull final View root, @Nullable final Object[] objectArray) {
        super(binding, root, (AppCompatButton) objectArray[4], (TextView) objectArray[1], (RecyclerView) objectArray[5], (TextView) objectArray[2]);
        // All ones here, but invalidateAll at the end of the constructor overwrites it, leaving
        // only the full-rebind bit 0x80.
        this.mDirtyFlags = -1L;
        final ConstraintLayout layout = (ConstraintLayout) objectArray[8];
        final ConstraintLayout layout2 = (ConstraintLayout) objectArray[10];
        final ImageView view = (ImageView) objectArray[7];
        final AppCompatTextView view2 = (AppCompatTextView) objectArray[9];
        final ConstraintLayout layout3 = (ConstraintLayout) objectArray[6];
        final ImageView view3 = (ImageView) objectArray[11];
        // Clears each bound view's tag once the view has been mapped.
        this.button.setTag((Object) null);
        (this.container = (ConstraintLayout) objectArray[0]).setTag((Object) null);
        (this.group = (Group) objectArray[3]).setTag((Object) null);
        this.title.setTag((Object) null);
        this.list.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        this.refreshListener = new ClickAdapter(this, 1);
        // Requests the first pass with only 0x80 set. Every mask in executeBindings includes 0x80,
        // so that pass attaches the listener and reads all six values; with no view model yet they
        // come out false or null.
        this.invalidateAll();
    }

    public CollectionScreenBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings fills an array of 12 views, and the private constructor unpacks it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, CollectionScreenBinding.viewIdToIndex));
    }

    /**
     * sourceId is not checked because refreshListener is the only click source. If no view model
     * is set, the click does nothing.
     */
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final ListState viewModel = this.viewModel;
        if (viewModel != null) {
            ActionDispatcher.dispatch(viewModel.getButtonAction());
        }
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being written then sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ListState viewModel = this.viewModel;
        boolean groupVisible;
        List items;
        boolean contentVisible;
        String buttonText;
        CharSequence emptyText;
        CharSequence subtitleText;
        // 255 covers all eight bits. When none is set, no LiveData is read and the defaults in the
        // else branch apply.
        if ((mDirtyFlags & 255L) != 0L) {
            // Each block runs when its own LiveData bit, the view-model bit 0x40 or the
            // full-rebind bit 0x80 is set. For example, a new items value sets only 0x2, so only
            // the 0xC2 block and setupList run, while setViewModel sets 0x40 and all six run.
            if ((mDirtyFlags & 0xC1L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getContentVisible();
                }
                else {
                    data = null;
                }
                // Slot 0 ties this LiveData to onFieldChange case 0, which sets bit 0x1. Slots 1
                // to 5 follow the same pattern with bits 0x2 to 0x20.
                this.updateLiveDataRegistration(0, (LiveData) data);
                if (data != null) {
                    // safeUnbox turns a null Boolean into false, so an unset value hides the
                    // container.
                    contentVisible = safeUnbox(((LiveData<Boolean>) data).getValue());
                }
                else {
                    contentVisible = false;
                }
            }
            else {
                contentVisible = false;
            }
            if ((mDirtyFlags & 0xC2L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getItems();
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(1, (LiveData) data);
                if (data != null) {
                    // The value is not checked. A null list, or a missing view model, reaches
                    // setupList as null.
                    items = (List) ((LiveData) data).getValue();
                }
                else {
                    items = null;
                }
            }
            else {
                items = null;
            }
            if ((mDirtyFlags & 0xC4L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getSubtitle();
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(2, (LiveData) data);
                if (data != null) {
                    subtitleText = (CharSequence) ((LiveData) data).getValue();
                }
                else {
                    subtitleText = null;
                }
            }
            else {
                subtitleText = null;
            }
            if ((mDirtyFlags & 0xC8L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getEmptyText();
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(3, (LiveData) data);
                if (data != null) {
                    emptyText = (CharSequence) ((LiveData) data).getValue();
                }
                else {
                    emptyText = null;
                }
            }
            else {
                emptyText = null;
            }
            if ((mDirtyFlags & 0xD0L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getGroupVisible();
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(4, (LiveData) data);
                if (data != null) {
                    // As with the container, a null value hides the group.
                    groupVisible = safeUnbox(((LiveData<Boolean>) data).getValue());
                }
                else {
                    groupVisible = false;
                }
            }
            else {
                groupVisible = false;
            }
            if ((mDirtyFlags & 0xE0L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getButtonText();
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(5, (LiveData) data);
                if (data != null) {
                    buttonText = (String) ((LiveData) data).getValue();
                }
                else {
                    buttonText = null;
                }
            }
            else {
                buttonText = null;
            }
        }
        else {
            groupVisible = false;
            items = null;
            contentVisible = false;
            buttonText = null;
            emptyText = null;
            subtitleText = null;
        }
        // The listener is attached only on a full rebind. It reads viewModel at click time, so a
        // new view model needs no reattachment.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            this.button.setOnClickListener(this.refreshListener);
        }
        // Each view is written only when its value's mask matches, so a value that did not change
        // leaves its view alone.
        if ((mDirtyFlags & 0xE0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            ViewBindingAdapter.setVisibleFlag(this.container, contentVisible);
        }
        if ((mDirtyFlags & 0xD0L) != 0x0L) {
            ViewBindingAdapter.setVisibleFlag(this.group, groupVisible);
        }
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            // The title view shows the value from getEmptyText.
            TextViewBindingAdapter.setText(this.title, emptyText);
        }
        if ((mDirtyFlags & 0xC2L) != 0x0L) {
            RecyclerViewBindingsKt.setupList(this.list, items);
        }
        if ((mDirtyFlags & 0xC4L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
    }

    /**
     * Any set bit counts as pending, including the full-rebind bit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The bits are replaced rather than ORed, because 0x80 alone already makes every block in
     * executeBindings run.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    /**
     * Maps registration slots 0 to 5 onto bits 0x1 to 0x20; for example, slot 3 (getEmptyText)
     * sets 0x8. Only whole-value notifications (BR._all) count. Any other field id or slot returns
     * false, so no rebind follows.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 4: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only variable id 7 is handled here. Any other id returns false, telling the caller that
        // this binding does not hold that variable.
        if (variableId != 7) {
            return false;
        }
        this.setViewModel((ListState) variable);
        return true;
    }

    /**
     * Sets 0x40 rather than the full-rebind bit, so all six LiveData are re-read and re-registered
     * against the new model while the click listener stays as it is.
     */
    @Override
    public final void setViewModel(@Nullable final ListState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
}
