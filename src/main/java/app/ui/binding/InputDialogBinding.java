/*
 * Binds an input field, a message text and two buttons to a view model. The field's text, its
 * selection position and the secondary button's enabled state come from three LiveData, while
 * typing and clicks go back to the model. Each LiveData has its own registration slot and dirty
 * bit (1, 2, 4), so a change to one re-reads and reapplies only that value. Bit 8 marks a new
 * model, and bit 16 a full rebind that also attaches the text watcher and the click listeners.
 * executeBindings takes and clears the bits under the lock before it reads the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.EditTextBindingAdapter;
import app.binding6.ViewBindingAdapter;
import app.ui.contract.ScrollState;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.TextChangeForwarder;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class InputDialogBinding extends EditTextBinding3 implements ClickAdapter.Callback, TextChangeForwarder.TextChangeCallback {

    /**
     * Passed to mapBindings: each key found in the view tree is stored at its paired index, 5 or
     * 6, of the returned array.
     */
    public static final SparseIntArray sViewIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(2131362996, 5);
        sViewIds.put(2131365132, 6);
    }
    /**
     * Source ids: submit 1 on actionButton, delete 3 on secondaryButton, clear 4 on messageText;
     * id 2 belongs to the text watcher.
     */
    public final ClickAdapter clearListener;
    public final ClickAdapter deleteListener;
    /**
     * Bits: 1 max scroll, 2 bottom offset, 4 top offset, 8 new view model, 16 full rebind; every
     * read and write synchronizes on this.
     */
    public long dirtyFlags;
    public final TextChangeForwarder textWatcher;
    public final ClickAdapter submitListener;

    public InputDialogBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns a seven-slot array of views that the private constructor casts by
        // slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewIds));
    }

    private InputDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (EditText) objArr[2], (AppCompatButton) objArr[1], (TextView) objArr[4], (ConstraintLayout) objArr[5], (AppCompatButton) objArr[3]);
        // -1 sets every bit, but invalidateAll at the end of the constructor overwrites it with
        // 16.
        this.dirtyFlags = -1L;
        TextView labelView = (TextView) objArr[6];
        this.inputField.setTag(null);
        this.actionButton.setTag(null);
        this.messageText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(view);
        this.deleteListener = new ClickAdapter(this, 3);
        this.textWatcher = new TextChangeForwarder(this, 2);
        this.clearListener = new ClickAdapter(this, 4);
        this.submitListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexedTextChanged(int sourceId, CharSequence charSequence) {
        ScrollState scrollState = this.mViewModel;
        if (scrollState != null) {
            ActionDispatcher.dispatchValue(scrollState.getInputText(), charSequence);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScrollState model = this.mViewModel;
        int maxScroll = 0;
        boolean bottomOffset = false;
        CharSequence topOffset = null;
        // 31 covers all five bits; with none set, all the binding steps below are skipped.
        if ((dirty & 31) != 0) {
            // 25 is bits 1, 8 and 16. Example: bottomOffset emits and sets bit 2; 2 & 25 and 2 &
            // 28 are both zero, so only the enabled state at the end is reapplied.
            if ((dirty & 25) != 0) {
                LiveData maxScrollData;
                if (model != null) {
                    maxScrollData = model.getMaxScroll();
                } else {
                    maxScrollData = null;
                }
                updateLiveDataRegistration(0, maxScrollData);
                // safeUnbox turns a null or unset value into 0.
                maxScroll = ViewDataBinding.safeUnbox(maxScrollData != null ? (Integer) maxScrollData.getValue() : null);
            }
            if ((dirty & 26) != 0) {
                LiveData bottomOffsetData;
                if (model != null) {
                    bottomOffsetData = model.getBottomOffset();
                } else {
                    bottomOffsetData = null;
                }
                updateLiveDataRegistration(1, bottomOffsetData);
                // A null or unset Boolean unboxes to false, which disables the secondary button
                // below.
                bottomOffset = ViewDataBinding.safeUnbox(bottomOffsetData != null ? (Boolean) bottomOffsetData.getValue() : null);
            }
            if ((dirty & 28) != 0) {
                LiveData topOffsetData;
                if (model != null) {
                    topOffsetData = model.getTopOffset();
                } else {
                    topOffsetData = null;
                }
                updateLiveDataRegistration(2, topOffsetData);
                // A null LiveData or value leaves topOffset null, and that null is set as the
                // field's text.
                if (topOffsetData != null) {
                    topOffset = (CharSequence) topOffsetData.getValue();
                }
            }
        }
        if ((dirty & 28) != 0) {
            TextViewBindingAdapter.setText(this.inputField, topOffset);
        }
        if ((dirty & 25) != 0) {
            EditTextBindingAdapter.bindSelectionPosition(this.inputField, maxScroll);
        }
        // Bit 16 only: the watcher and listeners are attached once per invalidateAll. On the first
        // pass the text above is set before the watcher exists, so that text is not sent back
        // through onIndexedTextChanged.
        if ((dirty & 16) != 0) {
            // Only the on-text-changed slot is filled; the before, after and inverse-binding slots
            // are null.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, this.textWatcher, null, null);
            this.actionButton.setOnClickListener(this.submitListener);
            this.messageText.setOnClickListener(this.clearListener);
            this.secondaryButton.setOnClickListener(this.deleteListener);
        }
        if ((dirty & 26) != 0) {
            ViewBindingAdapter.setViewEnabled(this.secondaryButton, bottomOffset);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces the flags rather than ORing them in, discarding pending LiveData bits; 16 still
        // reruns every step.
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData liveData = (LiveData) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData liveData = (LiveData) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        setViewModel((ScrollState) obj);
        return true;
    }

    @Override
    public final void setViewModel(ScrollState scrollState) {
        this.mViewModel = scrollState;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 3) {
                if (sourceId == 4) {
                    ScrollState scrollState = this.mViewModel;
                    if (scrollState != null) {
                        ActionDispatcher.dispatch(scrollState.getScrollY());
                    }
                }
            } else {
                ScrollState scrollState = this.mViewModel;
                if (scrollState != null) {
                    ActionDispatcher.dispatch(scrollState.getScrollX());
                }
            }
        } else {
            ScrollState scrollState = this.mViewModel;
            if (scrollState != null) {
                scrollState.onScrollEnd();
            }
        }
    }
}
