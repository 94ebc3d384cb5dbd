/*
 * Binds an editor form of three EditTexts, labels and buttons to a DetailState2 view model, in
 * both directions. Each of sixteen LiveData values on the model owns one dirty bit (0 to 15),
 * setViewModel sets bit 16 and invalidateAll sets bit 17. executeBindings takes and clears those
 * flags, re-reads only the LiveData whose bits are set, and pushes the values into views. User
 * input flows back through text, focus and click adapters, which call this class with a source id;
 * the matching callback hands the event to ActionDispatcher with the model's corresponding
 * LiveData. Registration ids, onFieldChange bits and the masks in executeBindings must stay
 * aligned.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.EditTextBindingAdapter;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.FocusChangeAdapter;
import app.listeners.TextChangeForwarder;
import kotlin.Unit;
import app.ui.contract.DetailState2;

/**
 * Implementing all three callback interfaces lets one instance receive every forwarded event; the
 * source id in each call tells which view raised it.
 */
public final class SearchFormBinding
extends EditorLayoutBinding
implements TextChangeForwarder.TextChangeCallback,
ClickAdapter.Callback,
FocusChangeAdapter.Callback {
    /**
     * Maps view ids to slots in the array that mapBindings fills; the static block assigns nine
     * ids to slots 13 through 21.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    /**
     * The adapters are created once in the constructor and attached to views during the first
     * executeBindings pass; each keeps the source id it was given.
     */
    public final TextChangeForwarder firstTextForwarder;
    public final ClickAdapter sendClickAdapter;
    public final TextChangeForwarder secondTextForwarder;
    public final TextChangeForwarder messageTextForwarder;
    public final ClickAdapter negativeClickAdapter;
    public final FocusChangeAdapter messageFocusAdapter;
    public final ClickAdapter positiveClickAdapter;
    public final FocusChangeAdapter secondFocusAdapter;
    public final ClickAdapter closeClickAdapter;
    public final ClickAdapter backClickAdapter;
    public final ClickAdapter counterClickAdapter;
    /**
     * Holds -1 (all bits set) only until the constructor's invalidateAll replaces it with bit 17.
     * After construction, every read and write shown happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * This view is taken from slot 9 in this class's constructor, because it is not among the
     * arguments passed to EditorLayoutBinding.
     */
    @NonNull
    public final AppCompatImageView imageView;

    static {
        // Each put pairs a view id with the slot index under which mapBindings stores that view.
        VIEW_ID_TO_INDEX = new SparseIntArray();
        VIEW_ID_TO_INDEX.put(2131362996, 13);
        VIEW_ID_TO_INDEX.put(2131362073, 14);
        VIEW_ID_TO_INDEX.put(2131365195, 15);
        VIEW_ID_TO_INDEX.put(2131363582, 16);
        VIEW_ID_TO_INDEX.put(2131363159, 17);
        VIEW_ID_TO_INDEX.put(2131364225, 18);
        VIEW_ID_TO_INDEX.put(2131364226, 19);
        VIEW_ID_TO_INDEX.put(2131363160, 20);
        VIEW_ID_TO_INDEX.put(2131362228, 21);
    }

    public SearchFormBinding(androidx.databinding.DataBindingComponent bindings, @NonNull View view) {
        // mapBindings walks the view tree once and returns a 22-slot array of the views it found,
        // using VIEW_ID_TO_INDEX for views located by id; the private constructor then casts the
        // slots to their view types.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 22, null, VIEW_ID_TO_INDEX));
    }

    private SearchFormBinding(androidx.databinding.DataBindingComponent bindings, @NonNull View view, Object[] objectArray) {
        // Slots are passed to EditorLayoutBinding by position. Each cast must match the real view
        // type in that slot, or construction throws ClassCastException.
        super(bindings, view, (TextView)objectArray[12], (ConstraintLayout)objectArray[13], (AppCompatTextView)objectArray[8], (TextView)objectArray[4], (EditText)objectArray[3], (EditText)objectArray[5], (TextView)objectArray[6], (AppCompatButton)objectArray[11], (AppCompatButton)objectArray[10], (ImageButton)objectArray[2], (EditText)objectArray[1], (TextView)objectArray[7]);
        // Tags are cleared once mapBindings has used them to locate the views; setRootTag then
        // attaches this binding to the root view so it can be found from the view.
        this.backLabel.setTag(null);
        this.sendLabel.setTag(null);
        this.hintView.setTag(null);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        this.imageView = (AppCompatImageView)objectArray[9];
        this.imageView.setTag(null);
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.counterView.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.closeButton.setTag(null);
        this.messageEdit.setTag(null);
        this.statusView.setTag(null);
        this.setRootTag(view);
        // The integer given to each forwarder or adapter is the source id passed back to this
        // class's callbacks; it must match a case in onIndexedTextChanged, onItemClick or
        // onFocusChange, or events from that view are dropped.
        this.firstTextForwarder = new TextChangeForwarder(this, 4);
        this.sendClickAdapter = new ClickAdapter(this, 8);
        this.secondTextForwarder = new TextChangeForwarder(this, 5);
        // Source ids do not follow declaration order (this one is 1, the one above is 5), so look
        // an id up in the callbacks rather than infer it from position.
        this.messageTextForwarder = new TextChangeForwarder(this, 1);
        this.negativeClickAdapter = new ClickAdapter(this, 9);
        this.messageFocusAdapter = new FocusChangeAdapter(this, 2);
        this.positiveClickAdapter = new ClickAdapter(this, 10);
        this.secondFocusAdapter = new FocusChangeAdapter(this, 6);
        this.closeClickAdapter = new ClickAdapter(this, 3);
        this.backClickAdapter = new ClickAdapter(this, 11);
        this.counterClickAdapter = new ClickAdapter(this, 7);
        // Runs last so every adapter field is assigned before any rebind installs them; it resets
        // the flags to bit 17 and requests the first binding pass.
        this.invalidateAll();
    }

    /**
     * Routes text edits by source id: 5 (secondEdit's watcher) sends the text with getDetailTitle
     * and 4 (firstEdit's) with getDetailLabel. Id 1 (messageEdit's) falls out of the switch and
     * uses getDetailPrice. Other ids and a null view model are ignored.
     */
    @Override
    public final void onIndexedTextChanged(int viewId, CharSequence text) {
        DetailState2 detailState2;
        switch (viewId) {
            default: {
                return;
            }
            case 5: {
                detailState2 = this.viewModel;
                if (detailState2 == null) return;
                // The view model is read when the event arrives, so edits made while it is null
                // are dropped rather than queued.
                ActionDispatcher.dispatchWithValue(detailState2.getDetailTitle(), text);
                return;
            }
            case 4: {
                detailState2 = this.viewModel;
                if (detailState2 == null) return;
                ActionDispatcher.dispatchWithValue(detailState2.getDetailLabel(), text);
                return;
            }
            // Case 1 has no body, so it drops out of the switch into the price dispatch below.
            case 1: 
        }
        detailState2 = this.viewModel;
        if (detailState2 == null) return;
        ActionDispatcher.dispatchWithValue(detailState2.getDetailPrice(), text);
    }

    /**
     * Computes every value first and applies them to views afterwards, each step guarded by the
     * same mask used to compute it. A view is therefore touched only when its field bit, bit 16
     * (new view model) or bit 17 (full invalidate) is set. Every field mask is 196608 (bits 16 and
     * 17) plus one field bit; for example 196610 adds 2, bit 1, which is the getDetailSize value
     * registered under id 1.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DetailState2 detailState2 = this.viewModel;
        String detailColor;
        boolean detailPriority;
        int detailStats;
        CharSequence detailCount;
        Unit detailBadge;
        int detailDate;
        int closeVisibility;
        int detailFlags;
        CharSequence detailSubtitle;
        CharSequence detailSummary;
        int counterVisibility;
        boolean detailMeta;
        int detailImage;
        String detailExtra;
        boolean detailSize;
        int statusVisibility;
        boolean detailAuthor;
        // 0x3FFFF covers bits 0 to 17. If none of them is set, the else branch assigns defaults
        // and every apply step below is skipped, because each apply mask lies inside those bits.
        if ((0x3FFFFL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 196609L) != 0L) {
                LiveData data;
                // With a null view model, null is passed to updateLiveDataRegistration, which
                // releases any earlier registration under that id, and the value falls back to
                // null.
                if (detailState2 != null) {
                    data = detailState2.getDetailColor();
                } else {
                    data = null;
                }
                // Registering the LiveData under local field id 0 makes its changes come back
                // through onFieldChange with that id, which sets bit 1 (2^0). Each updateLiveDataRegistration id below must equal the
                // bit its onFieldChange case sets, or updates to that field will not refresh the views.
                this.updateLiveDataRegistration(0, data);
                // String values are cast directly from the LiveData: sendLabel's text comes from
                // getDetailColor and hintView's from getDetailExtra.
                if (data != null) {
                    detailColor = (String)data.getValue();
                } else {
                    detailColor = null;
                }
            } else {
                detailColor = null;
            }
            if ((dirtyFlags & 196610L) != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    data = detailState2.getDetailSize();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(1, data);
                // safeUnbox turns a missing value into false: a LiveData holding null, or no
                // LiveData at all, gives detailSize false instead of failing on unboxing.
                detailSize = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            } else {
                detailSize = false;
            }
            if ((dirtyFlags & 196612L) != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    data = detailState2.getDetailAuthor();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(2, data);
                detailAuthor = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            } else {
                detailAuthor = false;
            }
            if ((dirtyFlags & 196616L) != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    data = detailState2.getDetailPriority();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(3, data);
                detailPriority = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            } else {
                detailPriority = false;
            }
            if ((dirtyFlags & 196624L) != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    data = detailState2.getDetailStats();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(4, data);
                // Integer values unbox to 0 when absent, so a missing selection position passes 0
                // to bindSelectionPosition.
                detailStats = ViewDataBinding.safeUnbox(data != null ? (Integer)data.getValue() : null);
            } else {
                detailStats = 0;
            }
            if ((dirtyFlags & 196640L) != 0L) {
                LiveData<CharSequence> data;
                if (detailState2 != null) {
                    data = detailState2.getDetailSubtitle();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(5, data);
                if (data != null) {
                    detailSubtitle = data.getValue();
                } else {
                    detailSubtitle = null;
                }
            } else {
                detailSubtitle = null;
            }
            if ((dirtyFlags & 196672L) != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    data = detailState2.getDetailMeta();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(6, data);
                detailMeta = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            } else {
                detailMeta = false;
            }
            if ((dirtyFlags & 196736L) != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    data = detailState2.getDetailExtra();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(7, data);
                if (data != null) {
                    detailExtra = (String)data.getValue();
                } else {
                    detailExtra = null;
                }
            } else {
                detailExtra = null;
            }
            if ((dirtyFlags & 196864L) != 0L) {
                LiveData<CharSequence> data;
                if (detailState2 != null) {
                    data = detailState2.getDetailSummary();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(8, data);
                if (data != null) {
                    detailSummary = data.getValue();
                } else {
                    detailSummary = null;
                }
            } else {
                detailSummary = null;
            }
            if ((dirtyFlags & 197120L) != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    data = detailState2.getDetailFlags();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(9, data);
                detailFlags = ViewDataBinding.safeUnbox(data != null ? (Integer)data.getValue() : null);
            } else {
                detailFlags = 0;
            }
            if ((dirtyFlags & 197632L) != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    data = detailState2.getDetailCount();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(10, data);
                if (data != null) {
                    detailCount = (CharSequence)data.getValue();
                } else {
                    detailCount = null;
                }
            } else {
                detailCount = null;
            }
            // 198656 is 196608 plus 2048, bit 11, which is the getDetailNote registration.
            long noteDirty = dirtyFlags & 198656L;
            if (noteDirty != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    data = detailState2.getDetailNote();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(11, data);
                boolean detailNote = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
                if (noteDirty != 0L) {
                    dirtyFlags |= detailNote ? 8912896L : 4456448L;
                }
                // The note flag drives two views in opposite ways. True makes statusView GONE and
                // counterView VISIBLE, false does the reverse, so one of the two is always VISIBLE
                // and the other GONE once this field is applied.
                if (detailNote) {
                    statusVisibility = View.GONE;
                } else {
                    statusVisibility = View.VISIBLE;
                }
                if (detailNote) {
                    counterVisibility = View.VISIBLE;
                } else {
                    counterVisibility = View.GONE;
                }
            } else {
                // These zeros are never applied, because the matching setVisibility step uses the
                // same mask that just failed.
                counterVisibility = 0;
                statusVisibility = 0;
            }
            if ((dirtyFlags & 200704L) != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    // The Unit value is passed unchanged to bindHideKeyboard on messageEdit
                    // further below.
                    data = detailState2.getDetailBadge();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(12, data);
                if (data != null) {
                    detailBadge = (Unit)data.getValue();
                } else {
                    detailBadge = null;
                }
            } else {
                detailBadge = null;
            }
            long closeDirty = dirtyFlags & 204800L;
            if (closeDirty != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    // getDetailCategory decides whether closeButton is VISIBLE (true) or GONE
                    // (false or missing).
                    data = detailState2.getDetailCategory();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(13, data);
                boolean detailCloseVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
                if (closeDirty != 0L) {
                    dirtyFlags |= detailCloseVisible ? 2097152L : 1048576L;
                }
                if (detailCloseVisible) {
                    closeVisibility = View.VISIBLE;
                } else {
                    closeVisibility = View.GONE;
                }
            } else {
                closeVisibility = 0;
            }
            if ((dirtyFlags & 212992L) != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    data = detailState2.getDetailImage();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(14, data);
                detailImage = ViewDataBinding.safeUnbox(data != null ? (Integer)data.getValue() : null);
            } else {
                detailImage = 0;
            }
            if ((dirtyFlags & 229376L) != 0L) {
                LiveData data;
                if (detailState2 != null) {
                    data = detailState2.getDetailDate();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(15, data);
                detailDate = ViewDataBinding.safeUnbox(data != null ? (Integer)data.getValue() : null);
            } else {
                detailDate = 0;
            }
        } else {
            detailFlags = 0;
            detailExtra = null;
            detailCount = null;
            detailColor = null;
            detailMeta = false;
            detailImage = 0;
            detailPriority = false;
            detailDate = 0;
            counterVisibility = 0;
            statusVisibility = 0;
            detailAuthor = false;
            detailSize = false;
            detailSummary = null;
            detailBadge = null;
            detailStats = 0;
            detailSubtitle = null;
            closeVisibility = 0;
        }
        // Listeners are installed only on the first bind (bit 17). invalidateAll is the only place shown that
        // sets that bit, so they are not set again when the view model changes.
        if ((dirtyFlags & 131072L) != 0L) {
            this.backLabel.setOnClickListener(this.backClickAdapter);
            this.sendLabel.setOnClickListener(this.sendClickAdapter);
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, this.firstTextForwarder, null, null);
            ViewBindingAdapter.bindFocusChangeListener(this.secondEdit, this.secondFocusAdapter);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, this.secondTextForwarder, null, null);
            this.counterView.setOnClickListener(this.counterClickAdapter);
            this.positiveButton.setOnClickListener(this.positiveClickAdapter);
            this.negativeButton.setOnClickListener(this.negativeClickAdapter);
            this.closeButton.setOnClickListener(this.closeClickAdapter);
            ViewBindingAdapter.bindFocusChangeListener(this.messageEdit, this.messageFocusAdapter);
            TextViewBindingAdapter.setTextWatcher(this.messageEdit, null, this.messageTextForwarder, null, null);
        }
        // This is the apply phase. Each block reuses its field's mask from above, so a block runs
        // exactly when that value was recomputed in this pass.
        if ((dirtyFlags & 196609L) != 0L) {
            TextViewBindingAdapter.setText(this.sendLabel, detailColor);
        }
        if ((dirtyFlags & 196672L) != 0L) {
            // A single getDetailMeta flag drives the visibility of both sendLabel and imageView,
            // so they show or hide together.
            ViewBindingAdapter.setVisibleFlag(this.sendLabel, detailMeta);
            ViewBindingAdapter.setVisibleFlag(this.imageView, detailMeta);
        }
        if ((dirtyFlags & 196616L) != 0L) {
            // getDetailPriority enables sendLabel, imageView and positiveButton together.
            // negativeButton's enabled state comes from getDetailSize instead.
            ViewBindingAdapter.setViewEnabled(this.sendLabel, detailPriority);
            ViewBindingAdapter.setViewEnabled(this.imageView, detailPriority);
            ViewBindingAdapter.setViewEnabled(this.positiveButton, detailPriority);
        }
        if ((dirtyFlags & 196736L) != 0L) {
            TextViewBindingAdapter.setText(this.hintView, detailExtra);
        }
        if ((dirtyFlags & 197632L) != 0L) {
            TextViewBindingAdapter.setText(this.firstEdit, detailCount);
        }
        if ((dirtyFlags & 197120L) != 0L) {
            // A single color value, getDetailFlags, sets the text color of both firstEdit and
            // secondEdit.
            this.firstEdit.setTextColor(detailFlags);
            this.secondEdit.setTextColor(detailFlags);
        }
        if ((dirtyFlags & 212992L) != 0L) {
            // Each edit's selection is applied after its text in this pass, so the position refers
            // to the new text. firstEdit reads getDetailImage, secondEdit getDetailDate and
            // messageEdit getDetailStats.
            EditTextBindingAdapter.bindSelectionPosition(this.firstEdit, detailImage);
        }
        if ((dirtyFlags & 196864L) != 0L) {
            TextViewBindingAdapter.setText(this.secondEdit, detailSummary);
        }
        if ((dirtyFlags & 229376L) != 0L) {
            EditTextBindingAdapter.bindSelectionPosition(this.secondEdit, detailDate);
        }
        if ((dirtyFlags & 198656L) != 0L) {
            this.counterView.setVisibility(counterVisibility);
            this.statusView.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 196612L) != 0L) {
            // getDetailAuthor sets the same selected state on both the positive and the negative
            // button.
            ViewBindingAdapter.setSelectedState(this.positiveButton, detailAuthor);
            ViewBindingAdapter.setSelectedState(this.negativeButton, detailAuthor);
        }
        if ((dirtyFlags & 196610L) != 0L) {
            ViewBindingAdapter.setViewEnabled(this.negativeButton, detailSize);
        }
        if ((dirtyFlags & 204800L) != 0L) {
            this.closeButton.setVisibility(closeVisibility);
        }
        if ((dirtyFlags & 196640L) != 0L) {
            TextViewBindingAdapter.setText(this.messageEdit, detailSubtitle);
        }
        if ((dirtyFlags & 196624L) != 0L) {
            EditTextBindingAdapter.bindSelectionPosition(this.messageEdit, detailStats);
        }
        if ((dirtyFlags & 200704L) != 0L) {
            EditTextBindingAdapter.bindHideKeyboard(this.messageEdit, detailBadge);
        }
    }

    /**
     * Reports whether any dirty bit remains, reading the flags under the same lock that guards
     * writes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) return false;
        }
        return true;
    }

    /**
     * Source 6 (secondEdit's focus adapter) sends hasFocus with getDetailLocation, and source 2
     * (messageEdit's) sends it with getDetailTags. Any other id, or a null view model, does
     * nothing.
     */
    @Override
    public final void onFocusChange(View view, int sourceId, boolean hasFocus) {
        DetailState2 detailState2;
        if (sourceId != 2) {
            if (sourceId == 6) {
                detailState2 = this.viewModel;
                if (detailState2 == null) return;
                ActionDispatcher.dispatchWithValue(detailState2.getDetailLocation(), hasFocus);
            }
            return;
        }
        detailState2 = this.viewModel;
        if (detailState2 == null) return;
        ActionDispatcher.dispatchWithValue(detailState2.getDetailTags(), hasFocus);
    }

    /**
     * Resets the flags to only bit 17, which makes the next pass install the listeners. requestRebind then
     * requests that pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        this.requestRebind();
    }

    /**
     * Sets the bit numbered after the local field id that changed and returns true so the binding
     * schedules a rebind; for example, id 9 (getDetailFlags) sets 512, which is 2 to the power 9.
     * A fieldId other than BR._all returns false and marks nothing, as does any id outside 0 to
     * 15.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        LiveData liveData;
        switch (localFieldId) {
            default: {
                return false;
            }
            // The cases run from 15 down to 0. Each casts the object to LiveData, checks fieldId,
            // and ORs its bit into the flags under the lock.
            case 15: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 32768L;
                }
                return true;
            }
            case 14: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 16384L;
                }
                return true;
            }
            case 13: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 8192L;
                }
                return true;
            }
            case 12: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                }
                return true;
            }
            case 11: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                }
                return true;
            }
            case 10: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                }
                return true;
            }
            case 9: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                }
                return true;
            }
            case 8: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
                return true;
            }
            case 7: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                return true;
            }
            case 6: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
            }
            case 5: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            }
            case 4: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            }
            case 3: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            }
            case 2: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            case 1: {
                liveData = (LiveData)object;
                if (fieldId != BR._all) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            // Case 0 drops out of the switch into the code below, which marks bit 0 for
            // getDetailColor.
            case 0: 
        }
        liveData = (LiveData)object;
        if (fieldId != BR._all) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * variableId is ignored: any object is cast to DetailState2 and installed, so a non-null
     * object of another type throws ClassCastException, and true is always returned otherwise.
     */
    @Override
    public final boolean setVariable(int variableId, Object object) {
        this.setViewModel((DetailState2)object);
        return true;
    }

    /**
     * Stores the model and sets bit 16, which is part of every field mask, so the next pass
     * re-reads and re-registers all sixteen LiveData values from the new model. It then notifies
     * property id 7 and requests a rebind.
     */
    @Override
    public final void setViewModel(DetailState2 detailState2) {
        this.viewModel = detailState2;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    /**
     * Maps clicks to model actions by source id. 3 (closeButton) goes to getDetailRating, and 7
     * (counterView) to getDetailAction through the empty case that falls out of the switch. 8
     * (sendLabel) goes to getDetailOptions, 9 (negativeButton) and 10 (positiveButton) both to
     * getDetailLink, and 11 (backLabel) to getDetailStatus. Other ids and a null model do nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        DetailState2 detailState2;
        if (sourceId != 3) {
            switch (sourceId) {
                default: {
                    return;
                }
                case 11: {
                    detailState2 = this.viewModel;
                    if (detailState2 == null) return;
                    ActionDispatcher.dispatch(detailState2.getDetailStatus());
                    return;
                }
                case 10: {
                    detailState2 = this.viewModel;
                    if (detailState2 == null) return;
                    ActionDispatcher.dispatch(detailState2.getDetailLink());
                    return;
                }
                case 9: {
                    detailState2 = this.viewModel;
                    if (detailState2 == null) return;
                    ActionDispatcher.dispatch(detailState2.getDetailLink());
                    return;
                }
                case 8: {
                    detailState2 = this.viewModel;
                    if (detailState2 == null) return;
                    ActionDispatcher.dispatch(detailState2.getDetailOptions());
                    return;
                }
                case 7: 
            }
            detailState2 = this.viewModel;
            if (detailState2 == null) return;
            ActionDispatcher.dispatch(detailState2.getDetailAction());
            return;
        }
        detailState2 = this.viewModel;
        if (detailState2 == null) return;
        ActionDispatcher.dispatch(detailState2.getDetailRating());
    }
}
