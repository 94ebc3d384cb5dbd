/*
 * Binds a search-style form screen to a SearchContract. Eight LiveData values drive the EditText's
 * hint and text, whether submit is enabled, progress visibility, the error text, cancel
 * visibility, and the message text and its visibility. Clicks and text edits are forwarded back to
 * the contract. Each LiveData is registered in its own local slot 0–7, and onFieldChange turns a
 * change in slot n into dirty bit 1<<n. executeBindings snapshots those bits and re-reads only
 * values whose bit, the view-model bit 0x100 or the initial-bind bit 0x200 is set, then pushes
 * each one to its view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.EditTextBindingAdapter;
import app.binding6.ViewBindingAdapter;
import app.binding6.TitleBarBindings;
import app.binding6.VisibilityBindingAdapter;
import app.ui.contract.SearchContract;
import app.listeners.ClickAdapter;
import app.listeners.TextChangeForwarder;
import show.grip.presentation.shared.view.TitleBar;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FormScreenBinding3 extends EntryFormBinding
        implements ClickAdapter.Callback, TextChangeForwarder.TextChangeCallback {

    /**
     * Maps layout view ids that carry no binding tag to their slot in the array built by
     * mapBindings; slots 8–10 are filled through it.
     */
    public static final SparseIntArray viewIdMap;

    public final ClickAdapter backClickListener;
    public final ClickAdapter submitClickListener;
    public final ClickAdapter toggleClickListener;
    public final TextChangeForwarder textChangeListener;
    // 0x1-0x80: LiveData fields, 0x100: view model, 0x200: initial bind
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131365147, 8);  // form_label_text
        viewIdMap.put(2131363224, 9);  // message
        viewIdMap.put(2131363120, 10); // messagePlain
    }

    public FormScreenBinding3(DataBindingComponent component, @NonNull View root) {
        // mapBindings fills an 11-slot array: 0 is the root layout, 1–7 are the views handed to
        // the base class, and 8–10 are the views found through viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, viewIdMap));
    }

    private FormScreenBinding3(DataBindingComponent component, @NonNull View root, Object[] views) {
        // Views go to the base constructor in its own parameter order, not in slot order (slot 3,
        // the EditText, comes first and slot 1, the TitleBar, last).
        super(component, root, (EditText)             views[3], (AppCompatButton)      views[7], (ContentLoadingProgressBar) views[6], (TextView)             views[2], (AppCompatButton)      views[5], (TextView)             views[4], (TitleBar)             views[1]);
        TextView messagePlain = (TextView) views[10];
        ConstraintLayout message = (ConstraintLayout) views[9];
        TextView formLabelText = (TextView) views[8];

        ConstraintLayout layout = (ConstraintLayout) views[0];

        // Clears the binding tags that mapBindings used to find each view.
        editText.setTag(null);
        submitButton.setTag(null);
        progressBar.setTag(null);
        errorText.setTag(null);
        layout.setTag(null);
        cancelButton.setTag(null);
        messageText.setTag(null);
        titleBar.setTag(null);

        setRootTag(root);
        // Each adapter passes its number to onItemClick as viewId; the forwarder's 2 reaches
        // onIndexedTextChanged, which does not look at it.
        backClickListener  = new ClickAdapter(this, 3);
        submitClickListener = new ClickAdapter(this, 1);
        toggleClickListener = new ClickAdapter(this, 4);
        textChangeListener  = new TextChangeForwarder(this, 2);
        // Sets only the initial-bind bit 0x200; because every mask below includes 0x200, the first
        // pass reads all eight values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void onIndexedTextChanged(int viewId, CharSequence text) {
        // The field is read on every edit, so text typed before a model is set goes nowhere and
        // later edits go to whichever model is current.
        SearchContract vm = viewModel;
        if (vm != null) vm.onInputChanged(text);
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean isLoading = false;
        String inputHint   = null;
        boolean hasCancel  = false;
        String errorMsg    = null;
        int cancelVisible  = 0;
        String focusText   = null;
        boolean submitEnabled = false;
        int messageVisible = 0;
        String successMsg  = null;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        SearchContract vm = viewModel;

        // 0x3FF covers bits 0–9, that is, all eight LiveData bits plus the view-model and
        // initial-bind bits; with none of them set, nothing is read here.
        if ((flags & 0x3FFL) != 0) {
            // Each mask is the value's own bit plus 0x300. Example: if only the error-message
            // LiveData changes, onFieldChange sets 0x8, so flags is 0x8 and only the 0x308 branch
            // here and the errorText update below run.
            if ((flags & 0x301L) != 0) {
                LiveData<Boolean> src = vm != null ? vm.isLoading() : null;
                // Registering on every read moves the slot-0 observer to the current model's
                // LiveData, or drops it when the view model is null, so an old model's LiveData
                // stops marking this slot dirty.
                updateLiveDataRegistration(0, src);
                // safeUnbox turns a null LiveData, or one with no value yet, into false, so
                // isLoading is false until the model reports true.
                isLoading = ViewDataBinding.safeUnbox(src != null ? src.getValue() : null);
            }
            if ((flags & 0x302L) != 0) {
                LiveData<Boolean> src = vm != null ? vm.isCancelVisible() : null;
                updateLiveDataRegistration(1, src);
                hasCancel = ViewDataBinding.safeUnbox(src != null ? src.getValue() : null);
                if ((flags & 0x302L) != 0) {
                    flags = hasCancel ? flags | 0x0800L : flags | 0x0400L;
                }
                // A false or null value removes the
                // cancel button from layout.
                cancelVisible = hasCancel ? View.VISIBLE : View.GONE;
            }
            if ((flags & 0x304L) != 0) {
                LiveData<String> src = vm != null ? vm.getInputHint() : null;
                updateLiveDataRegistration(2, src);
                // A missing model or value leaves inputHint null, and that null is handed to the
                // hint adapter below.
                inputHint = src != null ? src.getValue() : null;
            }
            if ((flags & 0x308L) != 0) {
                LiveData<String> src = vm != null ? vm.getErrorMessage() : null;
                updateLiveDataRegistration(3, src);
                errorMsg = src != null ? src.getValue() : null;
            }
            if ((flags & 0x310L) != 0) {
                LiveData<Boolean> src = vm != null ? vm.isSubmitEnabled() : null;
                updateLiveDataRegistration(4, src);
                submitEnabled = ViewDataBinding.safeUnbox(src != null ? src.getValue() : null);
            }
            if ((flags & 0x320L) != 0) {
                LiveData<Boolean> src = vm != null ? vm.isMessageVisible() : null;
                updateLiveDataRegistration(5, src);
                // A null or false flag unboxes to false, which selects GONE for the message text.
                boolean hasMessage = ViewDataBinding.safeUnbox(src != null ? src.getValue() : null);
                if ((flags & 0x320L) != 0) {
                    flags = hasMessage ? flags | 0x2000L : flags | 0x1000L;
                }
                messageVisible = hasMessage ? View.VISIBLE : View.GONE;
            }
            if ((flags & 0x340L) != 0) {
                LiveData<String> src = vm != null ? vm.getInputText() : null;
                updateLiveDataRegistration(6, src);
                focusText = src != null ? src.getValue() : null;
            }
            if ((flags & 0x380L) != 0) {
                LiveData<String> src = vm != null ? vm.getSuccessMessage() : null;
                updateLiveDataRegistration(7, src);
                successMsg = src != null ? src.getValue() : null;
            }
        }

        // The hint LiveData goes through the hint adapter, while the input text LiveData
        // below goes through setText, both on the same EditText.
        if ((flags & 0x304L) != 0) {
            EditTextBindingAdapter.bindHint(editText, inputHint);
        }
        if ((flags & 0x340L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, so a model that echoes the typed input back through this LiveData does not
            // reset the text or restart the watcher cycle.
            TextViewBindingAdapter.setText(editText, focusText);
        }
        if ((flags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(editText, null, textChangeListener, null, null);
            // Attached only on the initial pass: the submit button routes to id 4 (onSubmitClick),
            // the cancel button to id 3 (onCancelClick) and the title bar's left action to id 1
            // (onBackClick), while the text watcher forwards every change to onIndexedTextChanged.
            submitButton.setOnClickListener(toggleClickListener);
            cancelButton.setOnClickListener(backClickListener);
            TitleBarBindings.setTitleBarLeftClick(titleBar, submitClickListener);
        }
        if ((flags & 0x310L) != 0) {
            // Follows isSubmitEnabled; a null value arrives here as false.
            ViewBindingAdapter.setViewEnabled(submitButton, submitEnabled);
        }
        if ((flags & 0x301L) != 0) {
            VisibilityBindingAdapter.setProgressVisible(progressBar, isLoading);
        }
        if ((flags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(errorText, errorMsg);
        }
        if ((flags & 0x302L) != 0) {
            // The same 0x302 mask gates both the computation and this call, so the default of 0
            // for cancelVisible is never applied on its own.
            cancelButton.setVisibility(cancelVisible);
        }
        if ((flags & 0x380L) != 0) {
            // The message text and its visibility come from separate LiveData (bits 0x80 and
            // 0x20), so the text can change while the view is hidden, and the reverse.
            TextViewBindingAdapter.setText(messageText, successMsg);
        }
        if ((flags & 0x320L) != 0) {
            messageText.setVisibility(messageVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Also true before the first executeBindings, since the flags start at -1 and
        // invalidateAll sets 0x200.
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { dirtyFlags = 0x200L; }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // Slot n matches the updateLiveDataRegistration(n, …) call in executeBindings and sets bit
        // 1<<n; for example, slot 5 (message visibility) sets 0x20. Only BR._all notifications,
        // which is what LiveData changes deliver, count, and returning true lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0: {
                LiveData l = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) { dirtyFlags |= 0x1L; }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData l = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) { dirtyFlags |= 0x2L; }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData l = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) { dirtyFlags |= 0x4L; }
                    return true;
                }
                return false;
            }
            case 3: {
                LiveData l = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) { dirtyFlags |= 0x8L; }
                    return true;
                }
                return false;
            }
            case 4: {
                LiveData l = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) { dirtyFlags |= 0x10L; }
                    return true;
                }
                return false;
            }
            case 5: {
                LiveData l = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) { dirtyFlags |= 0x20L; }
                    return true;
                }
                return false;
            }
            case 6: {
                LiveData l = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) { dirtyFlags |= 0x40L; }
                    return true;
                }
                return false;
            }
            case 7: {
                LiveData l = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) { dirtyFlags |= 0x80L; }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 7, the id notified in setViewModel, is accepted; any other id returns
        // false so the caller knows this binding has no such variable.
        if (7 != variableId) return false;
        setViewModel((SearchContract) value);
        return true;
    }

    @Override
    public final void setViewModel(SearchContract viewModel) {
        this.viewModel = viewModel;
        // Bit 0x100 is part of every LiveData mask, so a new model makes all eight values be
        // re-read and re-registered on the next pass.
        synchronized (this) { dirtyFlags |= 0x100L; }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View target) {
        // There is no case for 2, since the text forwarder uses that id through its own callback;
        // a null view model turns any click into a no-op.
        switch (viewId) {
            case 1: {
                SearchContract vm = viewModel;
                if (vm != null) vm.onBackClick();
                break;
            }
            case 3: {
                SearchContract vm = viewModel;
                if (vm != null) vm.onCancelClick();
                break;
            }
            case 4: {
                SearchContract vm = viewModel;
                if (vm != null) vm.onSubmitClick();
                break;
            }
        }
    }
}
