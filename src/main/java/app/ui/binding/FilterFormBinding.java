/*
 * Binds a report form to a ReportViewModelSource in both directions: an input field, a radio group
 * of options, a status text, and submit and cancel buttons. Four LiveData values from the model
 * are observed in local slots 0 to 3. Each change sets one bit in mDirtyFlags, and executeBindings
 * later reads only the dirty parts and pushes them into the views. User input goes back through
 * five listener objects, which call the callback methods at the bottom; these forward text, radio
 * choice, touches and clicks to the model through ActionDispatcher. Nothing reaches a model until
 * one is set through setViewModel or setVariable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import co.dalleno.common.ui.widget.KeyPreImeEditText;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.RadioCheckAdapter;
import app.listeners.TextChangeForwarder;
import app.listeners.TouchForwarder;
import app.shopping.scroll.ReportViewModelSource;
import app.binding6.ViewBindingAdapter;

/**
 * A binding class.
 */
public final class FilterFormBinding extends InputFormBinding implements ClickAdapter.Callback, TouchForwarder.TouchCallback, RadioCheckAdapter.Callback, TextChangeForwarder.TextChangeCallback {

    /**
     * Maps view ids found in the layout to binding slots 6 to 14, which the superclass constructor
     * does not receive. Slots 0 to 5 are found through the views' binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364464, 6);
        sViewsWithIds.put(2131364467, 7);
        sViewsWithIds.put(2131364462, 8);
        sViewsWithIds.put(2131364466, 9);
        sViewsWithIds.put(2131364468, 10);
        sViewsWithIds.put(2131364458, 11);
        sViewsWithIds.put(2131364463, 12);
        sViewsWithIds.put(2131364460, 13);
        sViewsWithIds.put(2131362229, 14);
    }

    /**
     * Starts with every bit set, so every part counts as dirty until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener is built once and carries the id its callback receives; mCallback6 reports 5
     * and mCallback4 reports 4 to onItemClick.
     */
    public final ClickAdapter mCallback6;
    public final TouchForwarder mCallback3;
    public final RadioCheckAdapter mCallback1;
    public final ClickAdapter mCallback4;
    public final TextChangeForwarder mCallback2;

    public FilterFormBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into a 15-slot array; the first six slots are the views
        // handed to the superclass.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }
    private FilterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (KeyPreImeEditText) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[0]
            , (Button) bindings[5]
            , (RadioGroup) bindings[1]);
        // Clearing the tags removes the binding markers the layout placed on each view once those
        // views have been mapped.
        this.cancelButton.setTag(null);
        this.inputField.setTag(null);
        this.statusText.setTag(null);
        this.containerLayout.setTag(null);
        this.submitButton.setTag(null);
        this.optionGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickAdapter(this, 5);
        mCallback3 = new TouchForwarder(this, 3);
        mCallback1 = new RadioCheckAdapter(this, 1);
        mCallback4 = new ClickAdapter(this, 4);
        mCallback2 = new TextChangeForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 5 is set, yet every mask in executeBindings includes 0x20. A full
                // invalidation therefore still reads all four LiveData values, and it is the only
                // case that attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The id is not checked, so any variable set here is cast to the view model type.
        setViewModel((ReportViewModelSource) variable);
        return true;
    }

    @Override
    public final void setViewModel(ReportViewModelSource ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 4 marks the model as replaced. Because it is part of each LiveData mask, the
            // next pass fetches all four LiveData objects again and moves their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateLiveDataRegistration for that LiveData; for
        // example, slot 2 holds reportTitle.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReportError((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelReportState((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelReportTitle((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelReportSubtitle((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReportError(LiveData ViewModelReportError, int fieldId) {
        // Only a whole-value change, BR._all, marks the field dirty. Returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportState(LiveData ViewModelReportState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportTitle(LiveData ViewModelReportTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportSubtitle(LiveData ViewModelReportSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are updating then sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelReportError = null;
        LiveData viewModelReportState = null;
        LiveData viewModelReportTitle = null;
        LiveData viewModelReportSubtitle = null;
        ReportViewModelSource viewModel = this.viewModel;
        int viewModelReportStateGetValue = 0;
        String viewModelReportSubtitleGetValue = null;
        boolean viewModelReportTitleGetValue = false;
        boolean viewModelReportErrorGetValue = false;

        // 0x3f covers bits 0 to 5, and each branch below combines its own LiveData bit with 0x10
        // and 0x20. Example: a reportState change alone gives 0x02, which passes 0x32 but fails
        // 0x31, 0x34 and 0x38, so only the radio group is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reportError
                    viewModelReportError = viewModel.reportError();
                }
                updateLiveDataRegistration(0, viewModelReportError);

                if (viewModelReportError != null) {
                    // read viewModel.reportError.getValue()
                    viewModelReportErrorGetValue = safeUnbox((Boolean) viewModelReportError.getValue());
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reportState
                    viewModelReportState = viewModel.reportState();
                }
                updateLiveDataRegistration(1, viewModelReportState);

                if (viewModelReportState != null) {
                    // read viewModel.reportState.getValue()
                    viewModelReportStateGetValue = safeUnbox((Integer) viewModelReportState.getValue());
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reportTitle
                    viewModelReportTitle = viewModel.reportTitle();
                }
                updateLiveDataRegistration(2, viewModelReportTitle);

                if (viewModelReportTitle != null) {
                    // read viewModel.reportTitle.getValue()
                    viewModelReportTitleGetValue = safeUnbox((Boolean) viewModelReportTitle.getValue());
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reportSubtitle
                    viewModelReportSubtitle = viewModel.reportSubtitle();
                }
                updateLiveDataRegistration(3, viewModelReportSubtitle);

                if (viewModelReportSubtitle != null) {
                    // read viewModel.reportSubtitle.getValue()
                    viewModelReportSubtitleGetValue = (String) viewModelReportSubtitle.getValue();
                }
            }
        }
        // Listeners are attached only on a full invalidation, not when the model or its values
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.cancelButton.setOnClickListener(mCallback4);
            this.inputField.setOnTouchListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, mCallback2, null, null);
            this.submitButton.setOnClickListener(mCallback6);
            this.optionGroup.setOnCheckedChangeListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.inputField.setSelected(viewModelReportErrorGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelReportSubtitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setViewEnabled(this.submitButton, viewModelReportTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            RadioGroup reportGroup = this.optionGroup;
            // only check when the selection actually differs
            if (viewModelReportStateGetValue != reportGroup.getCheckedRadioButtonId()) {
                reportGroup.check(viewModelReportStateGetValue);
            }
        }
    }
    // callback impls
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // localize variables for thread safety
        ReportViewModelSource viewModel = this.viewModel;
        // Without a model the result is false. Otherwise the value returned for the touch comes
        // from checking reportSteps.
        return viewModel != null ? ActionDispatcher.check(viewModel.reportSteps()).booleanValue() : false;
    }
    @Override
    public final void onIndexedTextChanged(int viewID, CharSequence eventargJava) {
        // localize variables for thread safety
        ReportViewModelSource viewModel = this.viewModel;
        if (viewModel != null) {
            // Each text change is pushed into reportTarget as it happens; with no model set, the
            // text is dropped.
            ActionDispatcher.set(viewModel.reportTarget(), eventargJava);
        }
    }
    @Override
    public final void onRadioChecked(int checkedId) {
        // localize variables for thread safety
        ReportViewModelSource viewModel = this.viewModel;
        if (viewModel != null) {
            ActionDispatcher.set(viewModel.reportReason(), checkedId);
        }
    }
    @Override
    public final void onItemClick(int callbackID, View callbackArg) {
        // The id is the one given when each ClickAdapter was built: 5 comes from the submit button
        // and 4 from the cancel button. Any other id does nothing.
        switch(callbackID) {
            case 5: {
                // localize variables for thread safety
                ReportViewModelSource viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.trigger(viewModel.reportDescription());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ReportViewModelSource viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.trigger(viewModel.reportSubmitEnabled());
                }
                break;
            }
        }
    }
}
/* flag mapping
    flag 0 (0x1L): viewModel.reportError
    flag 1 (0x2L): viewModel.reportState
    flag 2 (0x4L): viewModel.reportTitle
    flag 3 (0x8L): viewModel.reportSubtitle
    flag 4 (0x10L): viewModel
    flag 5 (0x20L): null
flag mapping end*/
