/*
 * Binds a form screen (title bar, two text fields, submit and cancel buttons, message, hint and
 * loading bar) to a SearchableScreenState. Twelve LiveData values each own one dirty bit (1
 * through 0x800) and the observer slot with the matching index. Bit 0x1000 marks a new view model,
 * and 0x2000, set by invalidateAll, also attaches the listeners. onFieldChange and setViewModel
 * set bits and request a rebind. executeBindings then takes and clears the bits, re-reads only the
 * flagged LiveData and writes each result to its view. Text edits and clicks return through the
 * forwarder callbacks and are routed by id to view model methods.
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

import app.listeners.ClickAdapter;
import app.listeners.TextChangeForwarder;
import app.ui.contract.SearchableScreenState;
import app.binding6.EditTextBindingAdapter;
import app.binding6.TitleBarBindings;
import app.binding6.VisibilityBindingAdapter;
import show.grip.R;
import show.grip.presentation.shared.view.TitleBar;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FormBindingImpl extends TitleFormBinding implements TextChangeForwarder.TextChangeCallback, ClickAdapter.Callback {

    /**
     * Lets mapBindings place two views that carry no expressions into slots 10 and 11 of the
     * 12-entry bindings array.
     */
    public static final SparseIntArray sViewsWithIds2 = new SparseIntArray();
    /**
     * The -1 start is replaced by 0x2000 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final TextChangeForwarder mCallback1;
    public final ClickAdapter mCallback2;
    public final ClickAdapter mCallback3;
    public final ClickAdapter mCallback4;
    public final TextChangeForwarder mCallback5;

    static {
        sViewsWithIds2.put(R.id.title2, 10);
        sViewsWithIds2.put(R.id.emptyView, 11);
    }

    public FormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds2));
    }

    // the layout's views are mapped before the base constructor runs
    private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[5], (TextView) bindings[2], (AppCompatButton) bindings[9],
                (ContentLoadingProgressBar) bindings[8], (ConstraintLayout) bindings[4], (EditText) bindings[3],
                (AppCompatButton) bindings[7], (TextView) bindings[6], (TitleBar) bindings[1]);
        editText.setTag(null);
        message.setTag(null);
        submitButton.setTag(null);
        loadingBar.setTag(null);
        contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        editText2.setTag(null);
        cancelButton.setTag(null);
        hint.setTag(null);
        titleBar.setTag(null);
        setRootTag(root);
        // These ids must match the switch cases below. Text id 3 (editText) feeds inputAuthCode
        // and text id 2 (editText2) feeds inputPhoneNumber. Click id 5 (submitButton) calls
        // confirm, id 4 (cancelButton) calls sendCode and id 1 (the title bar's left click) calls
        // close.
        mCallback1 = new TextChangeForwarder(this, 3);
        mCallback2 = new ClickAdapter(this, 4);
        mCallback3 = new ClickAdapter(this, 5);
        mCallback4 = new ClickAdapter(this, 1);
        mCallback5 = new TextChangeForwarder(this, 2);
        // Setting 0x2000 falls inside every 0x3xxx mask in executeBindings. The first pass
        // therefore reads all twelve values, registers all twelve observers and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public final void onIndexedTextChanged(int textId, CharSequence s1) {
        SearchableScreenState viewModel;
        // The view model is read when the text changes, so edits made while it is null are
        // dropped.
        switch (textId) {
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.inputAuthCode(s1);
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.inputPhoneNumber(s1);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. Changes flagged while this pass runs set
        // fresh bits and cause another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchableScreenState viewModel = this.viewModel;
        int secondaryButtonVisibility;
        kotlin.Unit firstFieldState;
        boolean actionEnabled;
        int errorVisibility;
        CharSequence secondFieldText;
        boolean firstFieldEnabled;
        String errorText;
        boolean progressVisible;
        CharSequence firstFieldText;
        String secondFieldHint;
        int formVisibility;
        int messageVisibility;
        // 0x3fff covers bits 1 through 0x2000. Each per-value mask below pairs one value bit with
        // 0x1000 and 0x2000, so either a new view model or a full invalidate re-reads every value.
        // For example, mask 0x3001 is bit 1 plus those two bits.
        if ((0x3fffL & dirtyFlags) != 0L) {
            long secondaryButtonFlags = dirtyFlags & 0x3001L;
            if (secondaryButtonFlags != 0L) {
                LiveData data = viewModel != null ? viewModel.getCodeInputEnabled() : null;
                // This points observer slot 0 at the current LiveData, or clears the slot when
                // there is none. A later change to that value then arrives in onFieldChange as
                // localFieldId 0.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a missing LiveData or a null value into false, so with no view
                // model the cancel button ends up GONE.
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (secondaryButtonFlags != 0L) {
                    dirtyFlags |= visible ? 524288L : 262144L;
                }
                if (!visible) {
                    // A hidden button is GONE, so it takes no layout
                    // space.
                    secondaryButtonVisibility = View.GONE;
                } else {
                    secondaryButtonVisibility = View.VISIBLE;
                }
            } else {
                // The 0 here, which equals View.VISIBLE, is never applied, because the matching
                // setVisibility is guarded by the same mask.
                secondaryButtonVisibility = 0;
            }
            long formFlags = dirtyFlags & 0x3002L;
            if (formFlags != 0L) {
                // getCanRequestCode controls the whole contentLayout. A false or missing value
                // hides it with GONE.
                LiveData data = viewModel != null ? viewModel.getCanRequestCode() : null;
                updateLiveDataRegistration(1, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (formFlags != 0L) {
                    dirtyFlags |= visible ? 32768L : 16384L;
                }
                if (!visible) {
                    formVisibility = View.GONE;
                } else {
                    formVisibility = View.VISIBLE;
                }
            } else {
                formVisibility = 0;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                // Whatever Unit value getNavigationEvents holds is handed to bindShowKeyboard for
                // editText2. Each new value re-runs that call through bit 4.
                LiveData data = viewModel != null ? viewModel.getNavigationEvents() : null;
                updateLiveDataRegistration(2, data);
                // Null is passed on as-is to EditTextBindingAdapter.bindShowKeyboard.
                firstFieldState = data != null ? (kotlin.Unit) data.getValue() : null;
            } else {
                firstFieldState = null;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                LiveData data = viewModel != null ? viewModel.getConfirmEnabled() : null;
                updateLiveDataRegistration(3, data);
                // A false or missing value leaves submitButton disabled.
                actionEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                actionEnabled = false;
            }
            long errorFlags = dirtyFlags & 0x3010L;
            if (errorFlags != 0L) {
                // getResendCountdownState decides whether the hint view is shown. Its text comes
                // separately from getCodeErrorMessage under bit 0x80, so the two update
                // independently.
                LiveData data = viewModel != null ? viewModel.getResendCountdownState() : null;
                updateLiveDataRegistration(4, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (errorFlags != 0L) {
                    dirtyFlags |= visible ? 2097152L : 1048576L;
                }
                if (!visible) {
                    errorVisibility = View.GONE;
                } else {
                    errorVisibility = View.VISIBLE;
                }
            } else {
                errorVisibility = 0;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                LiveData data = viewModel != null ? viewModel.getAuthCode() : null;
                updateLiveDataRegistration(5, data);
                secondFieldText = data != null ? (CharSequence) data.getValue() : null;
            } else {
                secondFieldText = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                LiveData data = viewModel != null ? viewModel.getPhoneNumberEditable() : null;
                updateLiveDataRegistration(6, data);
                firstFieldEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                firstFieldEnabled = false;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                LiveData data = viewModel != null ? viewModel.getCodeErrorMessage() : null;
                updateLiveDataRegistration(7, data);
                errorText = data != null ? (String) data.getValue() : null;
            } else {
                errorText = null;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                LiveData data = viewModel != null ? viewModel.getBindingLifecycle() : null;
                updateLiveDataRegistration(8, data);
                // This value reaches loadingBar through
                // VisibilityBindingAdapter.setProgressVisible and is false when unset.
                progressVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                progressVisible = false;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                LiveData data = viewModel != null ? viewModel.getPhoneNumber() : null;
                updateLiveDataRegistration(9, data);
                firstFieldText = data != null ? (CharSequence) data.getValue() : null;
            } else {
                firstFieldText = null;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                LiveData data = viewModel != null ? viewModel.getCodeHint() : null;
                updateLiveDataRegistration(10, data);
                secondFieldHint = data != null ? (String) data.getValue() : null;
            } else {
                secondFieldHint = null;
            }
            long messageFlags = dirtyFlags & 0x3800L;
            if (messageFlags != 0L) {
                LiveData data = viewModel != null ? viewModel.getPhoneNumberErrorMessage() : null;
                updateLiveDataRegistration(11, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (messageFlags != 0L) {
                    dirtyFlags |= visible ? 131072L : 65536L;
                }
                // The value of getPhoneNumberErrorMessage is read as a Boolean and only toggles
                // the message view's visibility. No text is written to message in this method.
                messageVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                messageVisibility = 0;
            }
        } else {
            // Nothing under 0x3fff is dirty here, so every guarded write below is skipped and
            // these defaults are never applied.
            formVisibility = 0;
            firstFieldText = null;
            secondFieldHint = null;
            secondaryButtonVisibility = 0;
            messageVisibility = 0;
            errorVisibility = 0;
            firstFieldState = null;
            actionEnabled = false;
            secondFieldText = null;
            firstFieldEnabled = false;
            errorText = null;
            progressVisible = false;
        }
        // Each write repeats its value's mask, so a pass touches only the views whose inputs
        // changed.
        if ((0x3400L & dirtyFlags) != 0L) {
            EditTextBindingAdapter.bindHint(editText, secondFieldHint);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the new text matches what
            // it already shows. An echo of the user's own typing therefore does not reset the
            // cursor.
            TextViewBindingAdapter.setText(editText, secondFieldText);
        }
        // The listeners are attached only on a full invalidate, not when the view model changes,
        // because every callback reads this.viewModel at the moment the event happens. Passing
        // null for the before and after arguments installs only the on-text-changed callback.
        if ((0x2000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(editText, null, mCallback1, null, null);
            submitButton.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(editText2, null, mCallback5, null, null);
            cancelButton.setOnClickListener(mCallback2);
            TitleBarBindings.setTitleBarLeftClick(titleBar, mCallback4);
        }
        if ((0x3800L & dirtyFlags) != 0L) {
            message.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            submitButton.setEnabled(actionEnabled);
        }
        if ((0x3100L & dirtyFlags) != 0L) {
            VisibilityBindingAdapter.setProgressVisible(loadingBar, progressVisible);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            contentLayout.setVisibility(formVisibility);
        }
        if ((0x3200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(editText2, firstFieldText);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            EditTextBindingAdapter.bindShowKeyboard(editText2, firstFieldState);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            editText2.setEnabled(firstFieldEnabled);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            cancelButton.setVisibility(secondaryButtonVisibility);
        }
        if ((0x3080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(hint, errorText);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            hint.setVisibility(errorVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending bits. That is harmless, because 0x2000
            // alone selects every block in executeBindings.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateLiveDataRegistration, and slot n sets
        // dirty bit 1 << n. LiveData changes arrive as BR._all, and returning true makes the base
        // class schedule a rebind. For example, slot 8 (getBindingLifecycle) sets 0x100, which
        // mask 0x3100 turns into a loadingBar update.
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 2:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 3:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 4:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 5:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 6:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 7:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 8:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 9:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 10:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 11:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is handled; any other id leaves the binding unchanged and returns
        // false.
        if (variableId == 7) {
            setViewModel((SearchableScreenState) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SearchableScreenState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1000 is part of every value mask, so the next pass re-reads all twelve LiveData
            // from the new model and moves each observer slot onto them.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int clickId, View callbackArg_0) {
        SearchableScreenState viewModel;
        // Ids with no case here, such as the text ids 2 and 3, have no effect.
        switch (clickId) {
            case 5: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.confirm();
                }
                break;
            }
            case 4: {
                SearchableScreenState viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.sendCode();
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
        }
    }
}
