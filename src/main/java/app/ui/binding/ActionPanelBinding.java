/*
 * Data binding for a panel with a title, a subtitle message and two buttons, driven by an
 * ActionStateSource view model. Each change sets a bit in mDirtyFlags: setViewModel sets bit 8,
 * the three watched LiveData sources set bits 1, 2 and 4 through onFieldChange, and invalidateAll
 * sets bit 16. executeBindings takes and clears the bits, then refreshes only the views whose
 * masks they hit. Clicks on the two buttons come back through onItemClick, which forwards them to
 * the view model by source id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners.ClickAdapter;
import app.ui.contract.ActionStateSource;
import app.binding6.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ActionPanelBinding extends ActionButtonsBinding implements ClickAdapter.Callback {

    /**
     * Holds five resource ids mapped to slots 5 to 9, so mapBindings places those views into the
     * ten-slot bindings array beside the views in slots 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Source id 1; attached to the primary button and routed to onPrimaryAction.
     */
    public final ClickAdapter callbackOne;
    /**
     * Source id 2; attached to the secondary button and routed to onSecondaryAction.
     */
    public final ClickAdapter callbackTwo;
    /**
     * All ones at first, so the first executeBindings() covers every branch.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362996, 5);
        sViewsWithIds.put(2131362254, 6);
        sViewsWithIds.put(2131365147, 7);
        sViewsWithIds.put(2131363380, 8);
        sViewsWithIds.put(2131364659, 9);
    }

    public ActionPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array from the inflated tree, and the private constructor
        // reads slots 0 to 4 from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActionPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base class receives the two buttons from slots 4 and 3 and the two text views from
        // slots 2 and 1; slot 0 is the root layout.
        super(bindingComponent, root, (AppCompatButton) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatButton) bindings[3]);
        // The tags are cleared once mapBindings has used them to find the views.
        this.secondaryButton.setTag(null);
        this.subtitleText.setTag(null);
        ConstraintLayout origin = (ConstraintLayout) bindings[0];
        origin.setTag(null);
        this.titleText.setTag(null);
        this.primaryButton.setTag(null);
        setRootTag(root);
        // The source ids given here are the ones onItemClick switches on.
        this.callbackOne = new ClickAdapter(this, 1);
        this.callbackTwo = new ClickAdapter(this, 2);
        // invalidateAll replaces the initial all-ones flags with 16 and requests the first bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // while views are being set adds bits for the next pass and is not lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActionStateSource actionStateSource = this.viewModel;
        boolean messageVisible = false;
        CharSequence message = null;
        CharSequence title;
        // Bits 1, 2 and 4 follow the three LiveData sources, bit 8 the view model, bit 16 the first bind
        if ((31L & j) != 0L) {
            // 25 is 16+8+1, so visibility is re-read on the first bind, on a new view model, or
            // when its LiveData changes. For example, setViewModel alone gives j = 8, which passes
            // all three masks, so all three sources are re-registered and re-read.
            if ((25L & j) != 0L) {
                LiveData messageVisibleData = actionStateSource != null ? actionStateSource.getMessageVisible() : null;
                // updateLiveDataRegistration registers LiveData slot 0 as watched, so later changes to its value come back
                // through onFieldChange() with localFieldId 0.
                updateLiveDataRegistration(0, messageVisibleData);
                // safeUnbox unboxes the Boolean, so a null source or null value is read as hidden.
                messageVisible = ViewDataBinding.safeUnbox(messageVisibleData != null ? (Boolean) messageVisibleData.getValue() : null);
            }
            // 26 is 16+8+2, the title source's mask; slot 1 reports its changes as bit 2.
            if ((26L & j) != 0L) {
                LiveData titleData = actionStateSource != null ? actionStateSource.getTitle() : null;
                updateLiveDataRegistration(1, titleData);
                title = titleData != null ? (CharSequence) titleData.getValue() : null;
            } else {
                // The title stays null only where the 26 mask is clear, and in that case the title
                // view is not touched.
                title = null;
            }
            // 28 is 16+8+4, the message source's mask; slot 2 reports its changes as bit 4. A null
            // source or value leaves message null.
            if ((28L & j) != 0L) {
                LiveData messageData = actionStateSource != null ? actionStateSource.getMessage() : null;
                updateLiveDataRegistration(2, messageData);
                if (messageData != null) {
                    message = (CharSequence) messageData.getValue();
                }
            }
        } else {
            title = null;
        }
        // Only bit 16, set by invalidateAll, attaches the click listeners; a view model swap does
        // not re-attach them.
        if ((16L & j) != 0L) {
            this.secondaryButton.setOnClickListener(this.callbackTwo);
            this.primaryButton.setOnClickListener(this.callbackOne);
        }
        // The subtitle's text and its visibility are set under separate masks, so a change to the
        // message alone (j = 4) updates the text and leaves the visibility as it was.
        if ((28L & j) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, message);
        }
        if ((j & 25L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.subtitleText, messageVisible);
        }
        if ((26L & j) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits from setViewModel or from a LiveData
            // change.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; bit 16 alone already passes
            // every mask in executeBindings.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps LiveData slots 0, 1 and 2 to bits 1, 2 and 4. Any other slot, or any fieldId other
        // than BR._all, returns false and marks nothing.
        if (localFieldId != 0) {
            boolean z = false;
            if (localFieldId == 1) {
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    z = true;
                }
                return z;
            } else if (localFieldId != 2) {
                return false;
            } else {
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    z = true;
                }
                return z;
            }
        } else if (fieldId != BR._all) {
            return false;
        } else {
            boolean z = false;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                z = true;
            }
            return z;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted; for any other id the binding keeps its view model and
        // returns false.
        if (variableId != 7) {
            return false;
        }
        setViewModel((ActionStateSource) variable);
        return true;
    }

    @Override
    public final void setViewModel(ActionStateSource viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is ORed in so that pending LiveData bits survive.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source ids other than 1 and 2 do nothing, and a click that arrives with no view model
        // set is dropped.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ActionStateSource viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSecondaryAction();
                }
            }
        } else {
            ActionStateSource viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                viewModel2.onPrimaryAction();
            }
        }
    }
}
