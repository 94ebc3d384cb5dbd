/*
 * Binds the text report dialog to a ReportViewModelExtended. Six LiveData streams from the model
 * drive the input's selected state, the checked reason, the confirm button's enabled state, the
 * text under the input, the title and the input hint. Each stream is registered in its own slot, 0
 * to 5, so a change sets only that slot's dirty bit and the next pass refreshes just its view.
 * User input flows the other way: touches, text changes, radio checks and the two button clicks go
 * through forwarder objects to callbacks here, and each callback reads the current view model and
 * does nothing without one.
 */
package binding;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.RadioCheckAdapter;
import app.listeners.TextChangeForwarder;
import app.listeners.TouchForwarder;
import app.shopping.scroll.ReportViewModelExtended;
import app.ui.binding.BR;
import app.ui.binding.CaptureEditBinding;
import co.dalleno.common.ui.widget.KeyPreImeEditText;
import kotlin.Unit;
import show.grip.R;

/**
 * Binding of layout text_report_dialog_view (TextReportDialogFragment), the text report form: it
 * binds the report view model the way the content report's form (FilterFormBinding) binds its own,
 * plus the title and input hint resources the extended contract adds.
 */
public final class TextReportDialogViewBindingImpl extends CaptureEditBinding implements ClickAdapter.Callback,
        TouchForwarder.TouchCallback, RadioCheckAdapter.Callback, TextChangeForwarder.TextChangeCallback {

    /** The two reason options: views without expressions, slots 7 and 8. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.report_reason_swear_word, 7);
        sViewsWithIds.put(R.id.report_reason_etc, 8);
    }

    /** Bits 0x1..0x20 are the six LiveData fields, 0x40 a new view model, 0x80 the first pass. */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleView;
    public final ClickAdapter cancelCallback;
    public final ClickAdapter confirmCallback;
    public final TouchForwarder touchCallback;
    public final RadioCheckAdapter checkCallback;
    public final TextChangeForwarder textCallback;

    public TextReportDialogViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root container is 0, the option group 1, the input 2, the text under the
        // input 3, cancel 4, confirm 5 and the title 6. The two reason buttons are 7 and 8, found
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TextReportDialogViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4], (KeyPreImeEditText) bindings[2], (TextView) bindings[3],
                (FrameLayout) bindings[0], (Button) bindings[5], (RadioGroup) bindings[1],
                (android.widget.RadioButton) bindings[7], (android.widget.RadioButton) bindings[8]);
        this.titleView = (TextView) bindings[6];
        this.container.setTag(null);
        this.optionGroup.setTag(null);
        this.inputEdit.setTag(null);
        this.hintView.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The forwarders must exist before the first pass, which attaches them to the views.
        // invalidateAll below schedules that pass.
        cancelCallback = new ClickAdapter(this, 4);
        confirmCallback = new ClickAdapter(this, 5);
        touchCallback = new TouchForwarder(this, 3);
        checkCallback = new RadioCheckAdapter(this, 1);
        textCallback = new TextChangeForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7, the view model, is accepted, and other ids return false.
        if (variableId != 7) {
            return false;
        }
        setViewModel((ReportViewModelExtended) variable);
        return true;
    }

    @Override
    public void setViewModel(ReportViewModelExtended viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies with the same id 7 and marks 0x40, which every recompute mask includes, so a
        // new view model re-reads all six streams.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 5, the LiveData registrations below, and only whole-value changes
        // (BR._all) count. For example, slot 3 changing sets 1 << 3 = 0x8, so the next pass runs
        // only the 0xC8 blocks and re-reads reportSubtitle.
        if (localFieldId < 0 || localFieldId > 5 || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportViewModelExtended viewModel = this.viewModel;
        boolean inputError = false;
        Integer checkedId = null;
        boolean confirmEnabled = false;
        String lengthText = null;
        Integer titleRes = null;
        Integer hintRes = null;
        // Each mask is that slot's bit plus 0x40 and 0x80, for example 0xC1 for slot 0.
        // updateLiveDataRegistration points the slot's observer at the current stream, or drops it
        // when there is no view model. Changes arrive only while a lifecycle owner is set on the
        // binding.
        if ((dirtyFlags & 0xC1L) != 0) {
            LiveData data = viewModel != null ? viewModel.reportError() : null;
            updateLiveDataRegistration(0, data);
            // safeUnbox turns a null value into false, so the input is not marked selected until
            // the stream holds true.
            inputError = data != null && safeUnbox((Boolean) data.getValue());
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            LiveData data = viewModel != null ? viewModel.reportState() : null;
            updateLiveDataRegistration(1, data);
            // reportState's Integer is taken as a RadioButton id for the option group.
            checkedId = data != null ? (Integer) data.getValue() : null;
        }
        if ((dirtyFlags & 0xC4L) != 0) {
            LiveData data = viewModel != null ? viewModel.reportTitle() : null;
            updateLiveDataRegistration(2, data);
            // reportTitle's Boolean is what enables the confirm button below.
            confirmEnabled = data != null && safeUnbox((Boolean) data.getValue());
        }
        if ((dirtyFlags & 0xC8L) != 0) {
            LiveData data = viewModel != null ? viewModel.reportSubtitle() : null;
            updateLiveDataRegistration(3, data);
            // reportSubtitle's String becomes the text of hintView.
            lengthText = data != null ? (String) data.getValue() : null;
        }
        if ((dirtyFlags & 0xD0L) != 0) {
            LiveData data = viewModel != null ? viewModel.reportExtra() : null;
            updateLiveDataRegistration(4, data);
            titleRes = data != null ? (Integer) data.getValue() : null;
        }
        if ((dirtyFlags & 0xE0L) != 0) {
            LiveData data = viewModel != null ? viewModel.reportHint() : null;
            updateLiveDataRegistration(5, data);
            hintRes = data != null ? (Integer) data.getValue() : null;
        }
        // Listeners are attached once, on the first pass.
        if ((dirtyFlags & 0x80L) != 0) {
            this.cancelButton.setOnClickListener(cancelCallback);
            this.inputEdit.setOnTouchListener(touchCallback);
            // textCallback fills the on-changed slot. The before-change, after-change and
            // attribute-change slots stay null.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, textCallback, null, null);
            this.confirmButton.setOnClickListener(confirmCallback);
            this.optionGroup.setOnCheckedChangeListener(checkCallback);
        }
        if ((dirtyFlags & 0xC1L) != 0) {
            this.inputEdit.setSelected(inputError);
        }
        // A null id leaves the current selection untouched, and an id the group already shows is
        // not checked again.
        if ((dirtyFlags & 0xC2L) != 0 && checkedId != null && checkedId != this.optionGroup.getCheckedRadioButtonId()) {
            this.optionGroup.check(checkedId);
        }
        if ((dirtyFlags & 0xC4L) != 0) {
            ViewBindingAdapter.setViewEnabled(this.confirmButton, confirmEnabled);
        }
        if ((dirtyFlags & 0xC8L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, lengthText);
        }
        // 0 is not a usable resource id, so 0 or null keeps the title already shown. The same
        // holds for the hint below.
        if ((dirtyFlags & 0xD0L) != 0 && titleRes != null && titleRes != 0) {
            this.titleView.setText(titleRes);
        }
        if ((dirtyFlags & 0xE0L) != 0 && hintRes != null && hintRes != 0) {
            this.inputEdit.setHint(hintRes);
        }
    }

    /** A touch on the input is consumed while the view model's back handler says so. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ReportViewModelExtended viewModel = this.viewModel;
        if (viewModel == null) {
            return false;
        }
        try {
            // Only a result equal to Boolean.TRUE consumes the touch. Null, false, or any
            // throwable from reportSteps or its function returns false and lets the EditText
            // handle the touch.
            return Boolean.TRUE.equals(viewModel.reportSteps().apply(Unit.INSTANCE));
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public void onIndexedTextChanged(int id, CharSequence text) {
        ReportViewModelExtended viewModel = this.viewModel;
        if (viewModel != null) {
            // The id is not used. On every change, the whole current text is handed to
            // reportTarget through ActionDispatcher.set.
            ActionDispatcher.set(viewModel.reportTarget(), text);
        }
    }

    @Override
    public void onRadioChecked(int checkedId) {
        ReportViewModelExtended viewModel = this.viewModel;
        if (viewModel != null) {
            // The checked RadioButton id is handed to reportReason through ActionDispatcher.set.
            ActionDispatcher.set(viewModel.reportReason(), checkedId);
        }
    }

    /** 5 is the confirm button, 4 the cancel button. */
    @Override
    public void onItemClick(int sourceId, View view) {
        ReportViewModelExtended viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 5) {
            // Confirm triggers reportDescription and cancel triggers reportSubmitEnabled. Other
            // source ids do nothing.
            ActionDispatcher.trigger(viewModel.reportDescription());
        } else if (sourceId == 4) {
            ActionDispatcher.trigger(viewModel.reportSubmitEnabled());
        }
    }
}
