/*
 * Binds a report-style form (message text, an editable input, two buttons and a two-option radio
 * group) to a ReportViewModelExtended. Six LiveData values from the model are observed under local
 * field ids 0 to 5, and each change sets one dirty bit. executeBindings then re-reads only the
 * values whose bits are set and pushes them into the views. View events come back through five
 * listener adapters, each built with its own id, and ActionDispatcher routes them into the model's
 * actions. The model has to be set through setViewModel or setVariable, because those calls raise
 * the dirty bit and request the rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import co.dalleno.common.ui.widget.KeyPreImeEditText;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.RadioCheckAdapter;
import app.listeners.TextChangeForwarder;
import app.listeners.TouchForwarder;
import app.shopping.scroll.ReportViewModelExtended;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.ViewBindingAdapter;

public final class PlaybackSettingsBinding
extends CaptureEditBinding
implements ClickAdapter.Callback, TextChangeForwarder.Callback, TouchForwarder.Callback, RadioCheckAdapter.Callback {
    // View ids without bindings, mapped to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * One bit per pending change: 0x01 hint, 0x02 error, 0x04 extra, 0x08 state, 0x10 title, 0x20
     * subtitle, 0x40 view model, 0x80 full invalidation. It starts with all bits set, the
     * constructor's invalidateAll replaces that with 0x80, and every read or write is guarded by
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter primaryClickListener;
    public final TextChangeForwarder inputTextChangeListener;
    public final ClickAdapter secondaryClickListener;
    public final TouchForwarder inputTouchListener;
    public final RadioCheckAdapter optionCheckedListener;

    static {
        // Indexes 8 to 13 lie past the eight views handed to the superclass, so these views are
        // located and kept in the 14-slot array but get no field of their own.
        VIEWS_WITH_IDS.put(2131364464, 8);
        VIEWS_WITH_IDS.put(2131364467, 9);
        VIEWS_WITH_IDS.put(2131364466, 10);
        VIEWS_WITH_IDS.put(2131364465, 11);
        VIEWS_WITH_IDS.put(2131364460, 12);
        VIEWS_WITH_IDS.put(2131362229, 13);
    }

    public PlaybackSettingsBinding(c_2 component, @NonNull View view) {
        // mapBindings walks the view tree once and fills a 14-element array, and the private
        // constructor casts slots 0 to 7 to the superclass's view fields.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, VIEWS_WITH_IDS));
    }

    private PlaybackSettingsBinding(c_2 component, View view, Object[] bindings) {
        // Slot order is 0 rootLayout, 1 optionGroup, 2 firstOption, 3 secondOption, 4 inputText, 5
        // messageText, 6 primaryButton, 7 secondaryButton; a layout with other view types in these
        // slots makes the casts throw.
        super(component, view, (Button) bindings[6], (KeyPreImeEditText) bindings[4], (TextView) bindings[5],
                (FrameLayout) bindings[0], (Button) bindings[7], (RadioGroup) bindings[1],
                (RadioButton) bindings[2], (RadioButton) bindings[3]);
        // Clears the tags mapBindings used to locate each bound view, and setRootTag then records
        // this binding on the root view.
        this.primaryButton.setTag(null);
        this.inputText.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.optionGroup.setTag(null);
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        setRootTag(view);
        // Each adapter echoes its integer back to the callback, which is how onItemClick tells the
        // primary button (4) from the secondary one (5).
        this.primaryClickListener = new ClickAdapter(this, 4);
        this.inputTextChangeListener = new TextChangeForwarder(this, 2);
        this.secondaryClickListener = new ClickAdapter(this, 5);
        this.inputTouchListener = new TouchForwarder(this, 3);
        this.optionCheckedListener = new RadioCheckAdapter(this, 1);
        // Has to come after the listeners are built, since it sets bit 0x80 and the
        // executeBindings pass that follows attaches them.
        invalidateAll();
    }

    /**
     * The six handlers below differ only in the bit they set; each reacts only when fieldId equals
     * BR._all, and otherwise returns false so no rebind is requested.
     */
    private boolean onReportHintChanged(LiveData<?> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onReportErrorChanged(LiveData<?> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onReportExtraChanged(LiveData<?> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onReportStateChanged(LiveData<?> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onReportTitleChanged(LiveData<?> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onReportSubtitleChanged(LiveData<?> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ReportViewModelExtended reportViewModelExtended) {
        // The 0x40 bit falls inside every value mask (0xc1 through 0xe0), so the next pass
        // re-reads and re-registers all six LiveData from the new model.
        this.viewModel = reportViewModelExtended;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x80 alone is enough because every mask in executeBindings
            // includes it, so every value and the listeners are refreshed.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the gap between a change and the scheduled
            // executeBindings.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives mid-binding
            // sets fresh bits for a later pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReportViewModelExtended model = this.viewModel;
        boolean inputSelected;
        int firstOptionText;
        int checkedOptionId;
        String message;
        int secondOptionText;
        boolean secondaryVisible;
        // 0xff covers every bit; with none set, all locals keep their defaults and none of the
        // view updates below run.
        if ((flags & 0xffL) != 0L) {
            // Each mask is its field bit plus 0x40 and 0x80. For example, a hint change gives
            // flags 0x01, and 0x01 & 0xc1 is nonzero, so only the hint is re-read; the other five
            // take defaults that their own guarded updates then skip.
            if ((flags & 0xc1L) != 0L) {
                LiveData<Integer> hint = model != null ? model.reportHint() : null;
                // Registers the LiveData under local field id 0, so its changes arrive in onFieldChange with
                // id 0 and set dirty bit 0x01.
                updateLiveDataRegistration(0, hint);
                // safeUnbox turns a missing model, LiveData or value into 0 (false for Boolean
                // values), and this int is later used as a string resource id for secondOption.
                secondOptionText = ViewDataBinding.safeUnbox(hint != null ? hint.getValue() : null);
            } else {
                secondOptionText = 0;
            }
            if ((flags & 0xc2L) != 0L) {
                LiveData<Boolean> error = model != null ? model.reportError() : null;
                updateLiveDataRegistration(1, error);
                inputSelected = ViewDataBinding.safeUnbox(error != null ? error.getValue() : null);
            } else {
                inputSelected = false;
            }
            if ((flags & 0xc4L) != 0L) {
                LiveData<Integer> extra = model != null ? model.reportExtra() : null;
                updateLiveDataRegistration(2, extra);
                firstOptionText = ViewDataBinding.safeUnbox(extra != null ? extra.getValue() : null);
            } else {
                firstOptionText = 0;
            }
            if ((flags & 0xc8L) != 0L) {
                LiveData<Integer> state = model != null ? model.reportState() : null;
                updateLiveDataRegistration(3, state);
                checkedOptionId = ViewDataBinding.safeUnbox(state != null ? state.getValue() : null);
            } else {
                checkedOptionId = 0;
            }
            if ((flags & 0xd0L) != 0L) {
                LiveData<Boolean> title = model != null ? model.reportTitle() : null;
                updateLiveDataRegistration(4, title);
                secondaryVisible = ViewDataBinding.safeUnbox(title != null ? title.getValue() : null);
            } else {
                secondaryVisible = false;
            }
            if ((flags & 0xe0L) != 0L) {
                LiveData<String> subtitle = model != null ? model.reportSubtitle() : null;
                updateLiveDataRegistration(5, subtitle);
                // May stay null when there is no model or no current value; it is passed to
                // setText as is.
                message = subtitle != null ? subtitle.getValue() : null;
            } else {
                message = null;
            }
        } else {
            message = null;
            secondaryVisible = false;
            inputSelected = false;
            secondOptionText = 0;
            firstOptionText = 0;
            checkedOptionId = 0;
        }
        // Listeners are wired only on a full invalidation, since the adapter objects are final and
        // never change.
        if ((flags & 0x80L) != 0L) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.inputText.setOnTouchListener(this.inputTouchListener);
            // Only the on-text-changed slot is filled; the before- and after-change watchers are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, this.inputTextChangeListener, null, null);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
            this.optionGroup.setOnCheckedChangeListener(this.optionCheckedListener);
        }
        if ((flags & 0xc2L) != 0L) {
            this.inputText.setSelected(inputSelected);
        }
        if ((flags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((flags & 0xd0L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.secondaryButton, secondaryVisible);
        }
        if ((flags & 0xc8L) != 0L) {
            RadioGroup group = this.optionGroup;
            // Skipping an id that is already checked avoids a redundant check call that could echo
            // the current value back through optionCheckedListener into the model.
            if (checkedOptionId != group.getCheckedRadioButtonId()) {
                group.check(checkedOptionId);
            }
        }
        if ((flags & 0xc4L) != 0L) {
            this.firstOption.setText(firstOptionText);
        }
        if ((flags & 0xc1L) != 0L) {
            this.secondOption.setText(secondOptionText);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // variableId is ignored, so any variable sets the view model; object must be a
        // ReportViewModelExtended or null or the cast throws, and true is always returned.
        this.setViewModel((ReportViewModelExtended) object);
        return true;
    }

    /**
     * Maps a local field id to its change handler; these ids must match the ones passed to updateLiveDataRegistration in
     * W, from 0 for the hint to 5 for the subtitle.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 5 return false, so no rebind is requested for them.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            return onReportSubtitleChanged((LiveData<?>) object, fieldId);
                        }
                        return onReportTitleChanged((LiveData<?>) object, fieldId);
                    }
                    return onReportStateChanged((LiveData<?>) object, fieldId);
                }
                return onReportExtraChanged((LiveData<?>) object, fieldId);
            }
            return onReportErrorChanged((LiveData<?>) object, fieldId);
        }
        return onReportHintChanged((LiveData<?>) object, fieldId);
    }

    @Override
    public final void onItemClick(int n, View view) {
        ReportViewModelExtended model;
        // Id 4 dispatches reportSubmitEnabled and id 5 dispatches reportDescription; any other id,
        // or a missing view model, drops the click.
        if (n != 4) {
            if (n != 5) return;
            model = this.viewModel;
            if (model == null) return;
            ActionDispatcher.dispatch(model.reportDescription());
            return;
        }
        model = this.viewModel;
        if (model == null) return;
        ActionDispatcher.dispatch(model.reportSubmitEnabled());
    }

    @Override
    public final boolean onTouch(MotionEvent motionEvent) {
        ReportViewModelExtended model = this.viewModel;
        // Returns false without a view model; otherwise the result is the Boolean that
        // ActionDispatcher.dispatchForResult gives for reportSteps.
        return model != null ? ActionDispatcher.dispatchForResult(model.reportSteps()).booleanValue() : false;
    }

    @Override
    public final void onTextChanged(int n, CharSequence charSequence) {
        ReportViewModelExtended model = this.viewModel;
        if (model == null) return;
        // The listener id n is unused, and the new text is passed unchanged to reportTarget.
        ActionDispatcher.dispatchValue(model.reportTarget(), charSequence);
    }

    @Override
    public final void onCheckedChanged(int n) {
        ReportViewModelExtended model = this.viewModel;
        if (model == null) return;
        // n is passed on unchanged as the value for reportReason.
        ActionDispatcher.dispatchValue(model.reportReason(), n);
    }
}
