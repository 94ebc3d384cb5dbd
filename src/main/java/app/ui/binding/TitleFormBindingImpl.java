/*
 * Binds a form to a TextFieldContract and sends clicks and text edits back to the view model.
 * Twelve LiveData values from the view model drive the text, error, visibility and enabled state
 * of the inputs, buttons, progress bar and footer. setViewModel marks the view-model bit and
 * requests a rebind. executeBindings then re-reads and re-registers each LiveData whose own bit,
 * the view-model bit or the full-rebind bit is set, and applies only the matching view updates.
 * When a registered LiveData changes, its slot number arrives in onFieldChange, whose handler sets
 * that one bit so the next pass touches only its views.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.EditTextBindingAdapter;
import app.binding6.TitleBarBindings;
import app.binding6.ViewBindingAdapter;
import app.binding6.VisibilityBindingAdapter;
import app.listeners.ClickAdapter;
import app.listeners.TextChangeForwarder;
import app.ui.contract.TextFieldContract;

import show.grip.presentation.shared.view.TitleBar;

public final class TitleFormBindingImpl extends FormBinding4 implements ClickAdapter.Callback, TextChangeForwarder.TextChangeCallback {

    /**
     * Only footer_text is located by view id; the other views are located by the binding tags in
     * the layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 11 is the last of the 12 slots requested from mapBindings in the public constructor.
        VIEW_IDS.put(R.id.footer_text, 11);
    }
    /**
     * Each click adapter's id is the source that onItemClick switches on: 4 for loginButton, 1 for
     * the title bar's left button, 5 for submitButton.
     */
    public final ClickAdapter clickListener4;
    public final ClickAdapter clickListener1;
    public final ClickAdapter clickListener5;
    /**
     * Ids 2 and 3 are the sources in onIndexedTextChanged: 2 forwards password edits and 3
     * forwards email edits.
     */
    public final TextChangeForwarder valueListener2;
    public final TextChangeForwarder valueListener3;
    // One bit per observed LiveData (0x1..0x800), 0x1000 for the view model, 0x2000 for a full rebind.
    public long dirtyFlags = -1;

    public TitleFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots; mapBindings fills them from the layout's binding tags, and
        // footer_text goes to the slot given by VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private TitleFormBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // These slot indices must match the binding tags the layout assigns; a slot holding a view
        // of another type fails its cast at construction.
        super(bindingComponent, root, (EditText) bindings[6],
                (TextView) bindings[3],
                (AppCompatButton) bindings[10],
                (ContentLoadingProgressBar) bindings[9],
                (ConstraintLayout) bindings[5],
                (EditText) bindings[4],
                (AppCompatButton) bindings[8],
                (TextView) bindings[7],
                (TitleBar) bindings[1],
                (TextView) bindings[2]
        );
        // Clears the layout's binding tags now that every view sits in its slot.
        this.emailInput.setTag(null);
        this.emailLabel.setTag(null);
        this.submitButton.setTag(null);
        this.progressBar.setTag(null);
        this.formLayout.setTag(null);
        this.passwordInput.setTag(null);
        ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        view0.setTag(null);
        this.loginButton.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.titleBar.setTag(null);
        this.footerText.setTag(null);
        // Must run after the tags are cleared and before invalidateAll, so the root is registered with this
        // binding before the first rebind is requested.
        setRootTag(root);
        clickListener4 = new ClickAdapter(this, 4);
        clickListener1 = new ClickAdapter(this, 1);
        clickListener5 = new ClickAdapter(this, 5);
        valueListener2 = new TextChangeForwarder(this, 2);
        valueListener3 = new TextChangeForwarder(this, 3);
        // Sets only 0x2000, so the first executeBindings attaches the listeners and, through the
        // 0x3000 part of each mask, reads every LiveData once.
        invalidateAll();
    }

    @Override
    public void onItemClick(int source, View view) {
        TextFieldContract viewModel;
        switch (source) {
            // As in every case here, a click before any view model is set is dropped; unknown
            // sources return without effect.
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onLoginClick();
                }
                return;
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBackClick();
                }
                return;
            case 5:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSubmitClick();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onIndexedTextChanged(int source, CharSequence s) {
        // Text changes are forwarded as typed and no rebind is requested here, so the view model
        // decides whether to feed a new value back through its email or password LiveData.
        switch (source) {
            case 3:
                TextFieldContract viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEmailChanged(s);
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPasswordChanged(s);
                }
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a change flagged while this pass runs
        // stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every block in this pass uses the same model.
        TextFieldContract viewModel = this.viewModel;
        String viewModelEmailError = null;
        String viewModelPassword = null;
        boolean viewModelPasswordEnabled = false;
        boolean viewModelProgressVisible = false;
        boolean viewModelFormEnabled = false;
        boolean viewModelEmailLabelVisible = false;
        boolean viewModelForgotPasswordVisible = false;
        String viewModelForgotPasswordText = null;
        String viewModelEmail = null;
        String viewModelFooterText = null;
        boolean viewModelSubmitEnabled = false;
        boolean viewModelLoginEnabled = false;
        // Every flag fits in the low 14 bits, so the cast to int loses nothing.
        int dataBindingFlag0 = (int) dirtyFlags;
        LiveData passwordLiveData;
        // 0x3fff covers every bit in use; with none set, no LiveData is read and every view update
        // below is skipped, since each of their masks lies inside it.
        if (((dataBindingFlag0 & 0x3fffL) != 0)) {

            // Each block's mask is 0x3000 plus its own LiveData bit, so it reruns on a full
            // rebind, on a new view model, or on a change to that one LiveData.
            if (((dataBindingFlag0 & 0x3001L) != 0)) {

                if (viewModel != null) {
                    // isLoginEnabled drives loginButton's visibility further down, not its enabled
                    // state.
                    passwordLiveData = viewModel.isLoginEnabled();
                } else {
                    passwordLiveData = null;
                }
                // Re-registering under slot 0 replaces any LiveData observed there before, so
                // after a view-model swap the old model's LiveData no longer triggers this
                // binding, and a null here drops the observer. Observation starts only once the
                // binding has a lifecycle owner.
                updateLiveDataRegistration(0, passwordLiveData);


                // A null LiveData or a null value is unboxed by safeUnbox; the default on null is
                // whatever safeUnbox returns.
                viewModelLoginEnabled = safeUnbox(passwordLiveData != null ? (Boolean) passwordLiveData.getValue() : null);
            }
            if (((dataBindingFlag0 & 0x3002L) != 0)) {

                if (viewModel != null) {
                    passwordLiveData = viewModel.isSubmitEnabled();
                } else {
                    passwordLiveData = null;
                }
                updateLiveDataRegistration(1, passwordLiveData);


                viewModelSubmitEnabled = safeUnbox(passwordLiveData != null ? (Boolean) passwordLiveData.getValue() : null);
            }
            if (((dataBindingFlag0 & 0x3004L) != 0)) {

                if (viewModel != null) {
                    passwordLiveData = viewModel.isForgotPasswordVisible();
                } else {
                    passwordLiveData = null;
                }
                updateLiveDataRegistration(2, passwordLiveData);


                viewModelForgotPasswordVisible = safeUnbox(passwordLiveData != null ? (Boolean) passwordLiveData.getValue() : null);
            }
            if (((dataBindingFlag0 & 0x3008L) != 0)) {

                if (viewModel != null) {
                    passwordLiveData = viewModel.getFooterText();
                } else {
                    passwordLiveData = null;
                }
                updateLiveDataRegistration(3, passwordLiveData);


                // A null LiveData or a null value leaves the text null, and the setText call below
                // passes it on.
                if (passwordLiveData != null) {
                    viewModelFooterText = (String) passwordLiveData.getValue();
                }
            }
            if (((dataBindingFlag0 & 0x3010L) != 0)) {

                if (viewModel != null) {
                    // isFormEnabled drives formLayout's visibility below, not its enabled state.
                    passwordLiveData = viewModel.isFormEnabled();
                } else {
                    passwordLiveData = null;
                }
                updateLiveDataRegistration(4, passwordLiveData);


                viewModelFormEnabled = safeUnbox(passwordLiveData != null ? (Boolean) passwordLiveData.getValue() : null);
            }
            if (((dataBindingFlag0 & 0x3020L) != 0)) {

                if (viewModel != null) {
                    passwordLiveData = viewModel.getEmail();
                } else {
                    passwordLiveData = null;
                }
                updateLiveDataRegistration(5, passwordLiveData);


                if (passwordLiveData != null) {
                    viewModelEmail = (String) passwordLiveData.getValue();
                }
            }
            if (((dataBindingFlag0 & 0x3040L) != 0)) {

                if (viewModel != null) {
                    passwordLiveData = viewModel.isEmailLabelVisible();
                } else {
                    passwordLiveData = null;
                }
                updateLiveDataRegistration(6, passwordLiveData);


                viewModelEmailLabelVisible = safeUnbox(passwordLiveData != null ? (Boolean) passwordLiveData.getValue() : null);
            }
            if (((dataBindingFlag0 & 0x3080L) != 0)) {

                if (viewModel != null) {
                    passwordLiveData = viewModel.getForgotPasswordText();
                } else {
                    passwordLiveData = null;
                }
                updateLiveDataRegistration(7, passwordLiveData);


                if (passwordLiveData != null) {
                    viewModelForgotPasswordText = (String) passwordLiveData.getValue();
                }
            }
            if (((dataBindingFlag0 & 0x3100L) != 0)) {

                if (viewModel != null) {
                    passwordLiveData = viewModel.isPasswordEnabled();
                } else {
                    passwordLiveData = null;
                }
                updateLiveDataRegistration(8, passwordLiveData);


                viewModelPasswordEnabled = safeUnbox(passwordLiveData != null ? (Boolean) passwordLiveData.getValue() : null);
            }
            if (((dataBindingFlag0 & 0x3200L) != 0)) {

                if (viewModel != null) {
                    passwordLiveData = viewModel.getPassword();
                } else {
                    passwordLiveData = null;
                }
                updateLiveDataRegistration(9, passwordLiveData);


                if (passwordLiveData != null) {
                    viewModelPassword = (String) passwordLiveData.getValue();
                }
            }
            if (((dataBindingFlag0 & 0x3400L) != 0)) {

                if (viewModel != null) {
                    passwordLiveData = viewModel.isProgressVisible();
                } else {
                    passwordLiveData = null;
                }
                updateLiveDataRegistration(10, passwordLiveData);


                viewModelProgressVisible = safeUnbox(passwordLiveData != null ? (Boolean) passwordLiveData.getValue() : null);
            }
            if (((dataBindingFlag0 & 0x3800L) != 0)) {

                if (viewModel != null) {
                    passwordLiveData = viewModel.getEmailError();
                } else {
                    passwordLiveData = null;
                }
                updateLiveDataRegistration(11, passwordLiveData);


                if (passwordLiveData != null) {
                    viewModelEmailError = (String) passwordLiveData.getValue();
                }
            }
        }

        // Each view update below is guarded by the same mask as the block that computed its value,
        // so a value still at its default is never written unless that block ran.
        if ((dataBindingFlag0 & 0x3800L) != 0) {

            EditTextBindingAdapter.setEditTextError(
                    this.emailInput,
                    viewModelEmailError
            );
        }
        // TextViewBindingAdapter.setText skips text whose contents have not changed, so typed text
        // echoed back through getEmail is not set on the field again.
        if ((dataBindingFlag0 & 0x3020L) != 0) {

            TextViewBindingAdapter.setText(
                    this.emailInput,
                    viewModelEmail
            );
        }
        // Listeners and text watchers are attached only on a full rebind; a new view model does
        // not reattach them, because they read this.viewModel when an event fires.
        if ((dataBindingFlag0 & 0x2000L) != 0) {

            // valueListener3 goes in the on-text-changed position, with no before, after or
            // inverse-binding listener.
            TextViewBindingAdapter.setTextWatcher(
                    this.emailInput,
                    null,
                    valueListener3,
                    null,
                    null
            );
            this.submitButton.setOnClickListener(clickListener5);
            TextViewBindingAdapter.setTextWatcher(
                    this.passwordInput,
                    null,
                    valueListener2,
                    null,
                    null
            );
            this.loginButton.setOnClickListener(clickListener4);
            TitleBarBindings.setTitleBarLeftClick(
                    this.titleBar,
                    clickListener1
            );
        }
        if ((dataBindingFlag0 & 0x3040L) != 0) {

            ViewBindingAdapter.setVisibleFlag(
                    this.emailLabel,
                    viewModelEmailLabelVisible
            );
        }
        // Example: isSubmitEnabled emits true and onFieldChange(1, ...) sets 0x2. This pass then
        // sees dataBindingFlag0 as 0x2, so only the 0x3002 block re-reads the value and only
        // submitButton is enabled.
        if ((dataBindingFlag0 & 0x3002L) != 0) {

            ViewBindingAdapter.setViewEnabled(
                    this.submitButton,
                    viewModelSubmitEnabled
            );
        }
        // The flag arrives already unboxed, so a progress LiveData with no value yet counts as
        // false.
        if ((dataBindingFlag0 & 0x3400L) != 0) {

            VisibilityBindingAdapter.setProgressVisible(
                    this.progressBar,
                    viewModelProgressVisible
            );
        }
        if ((dataBindingFlag0 & 0x3010L) != 0) {

            ViewBindingAdapter.setVisibleFlag(
                    this.formLayout,
                    viewModelFormEnabled
            );
        }
        // isPasswordEnabled toggles passwordInput's enabled state, while isFormEnabled hides or
        // shows the whole formLayout.
        if ((dataBindingFlag0 & 0x3100L) != 0) {

            ViewBindingAdapter.setViewEnabled(
                    this.passwordInput,
                    viewModelPasswordEnabled
            );
        }
        if ((dataBindingFlag0 & 0x3200L) != 0) {

            TextViewBindingAdapter.setText(
                    this.passwordInput,
                    viewModelPassword
            );
        }
        if ((dataBindingFlag0 & 0x3001L) != 0) {

            ViewBindingAdapter.setVisibleFlag(
                    this.loginButton,
                    viewModelLoginEnabled
            );
        }
        if ((dataBindingFlag0 & 0x3080L) != 0) {

            TextViewBindingAdapter.setText(
                    this.forgotPasswordText,
                    viewModelForgotPasswordText
            );
        }
        // forgotPasswordText takes its text and its visibility from two separate LiveData, bits
        // 0x80 and 0x4, so either can change alone.
        if ((dataBindingFlag0 & 0x3004L) != 0) {

            ViewBindingAdapter.setVisibleFlag(
                    this.forgotPasswordText,
                    viewModelForgotPasswordVisible
            );
        }
        if ((dataBindingFlag0 & 0x3008L) != 0) {

            TextViewBindingAdapter.setText(
                    this.footerText,
                    viewModelFooterText
            );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which loses nothing because 0x2000 alone already reruns
            // every block.
            dirtyFlags = 0x2000L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateLiveDataRegistration for that LiveData.
        // Returning true makes ViewDataBinding request a rebind, and slots outside 0 to 11 are
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoginEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsSubmitEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsForgotPasswordVisible((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelFooterText((LiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelIsFormEnabled((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelEmail((LiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelIsEmailLabelVisible((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelForgotPasswordText((LiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelIsPasswordEnabled((LiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelPassword((LiveData<String>) object, fieldId);
            case 10:
                return onChangeViewModelIsProgressVisible((LiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelEmailError((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoginEnabled(LiveData<Boolean> o, int fieldId) {
        // LiveData observers report changes with BR._all, so only that field id sets the bit; any
        // other id is refused and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSubmitEnabled(LiveData<Boolean> o, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsForgotPasswordVisible(LiveData<Boolean> o, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFooterText(LiveData<String> o, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFormEnabled(LiveData<Boolean> o, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(LiveData<String> o, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmailLabelVisible(LiveData<Boolean> o, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelForgotPasswordText(LiveData<String> o, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPasswordEnabled(LiveData<Boolean> o, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(LiveData<String> o, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsProgressVisible(LiveData<Boolean> o, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailError(LiveData<String> o, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 7 is the view model, the same id setViewModel passes to
        // notifyPropertyChanged; other ids return false.
        if (7 == variableId) {
            setViewModel((TextFieldContract) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TextFieldContract ViewModel) {
        // Null is accepted: every block then registers null, unregistering the old LiveData, and
        // the views get false or null defaults.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1000 reruns all twelve LiveData blocks but not the listener block, which needs
            // 0x2000.
            dirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that variable 7 changed; requestRebind then schedules
        // the pass that reads the new model.
        notifyPropertyChanged(7);
        requestRebind();
    }
}
