/*
 * An abstract data binding for a form layout. It stores final references to twenty-three views
 * found in the inflated tree, including several edit fields, a radio group, a progress bar, three
 * buttons and a ChildFocusAdjustScrollView. It also declares a ChatRoomViewState viewModel field.
 * Subclasses implement setViewModel; this class only keeps the references and passes the binding
 * component and root on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ChatRoomViewState;

import show.grip.presentation.shared.widget.ChildFocusAdjustScrollView;

public abstract class SignUpFormBinding extends ViewDataBinding {

    /**
     * Set to 0 by the static block below.
     */
    public static final int NONE;

    public abstract void setViewModel(ChatRoomViewState viewModel);

    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayoutCompat formLayout;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final TextView errorLabel;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RadioGroup genderGroup;
    @NonNull
    public final EditText nicknameEdit;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final EditText birthEdit;
    @NonNull
    public final EditText addressEdit;
    @NonNull
    public final TextView hintLabel;
    @NonNull
    public final LinearLayoutCompat optionsLayout;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final ChildFocusAdjustScrollView scrollView;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final AppCompatButton resendButton;
    @NonNull
    public final LinearLayoutCompat buttonsLayout;
    @NonNull
    public final TextView noteLabel;

    static {
        NONE = 0;
    }

    /**
     * The views arrive already located; the constructor only stores them, in the order of its
     * parameters.
     */
    public SignUpFormBinding(Object bindingComponent, View root,
                             TextView titleView, LinearLayoutCompat formLayout, ImageButton closeButton, TextView nameLabel, EditText emailEdit, EditText phoneEdit,
                             EditText passwordEdit, TextView errorLabel, ContentLoadingProgressBar progressBar, RadioGroup genderGroup, EditText nicknameEdit, AppCompatButton submitButton,
                             EditText birthEdit, EditText addressEdit, TextView hintLabel, LinearLayoutCompat optionsLayout, TextView footerLabel, ChildFocusAdjustScrollView scrollView,
                             AppCompatButton nextButton, EditText codeEdit, AppCompatButton resendButton, LinearLayoutCompat buttonsLayout, TextView noteLabel) {
        // 50 is the number of local observable slots the base class reserves for registrations
        // made by the concrete binding.
        super(bindingComponent, root, 50);
        this.titleView = titleView;
        this.formLayout = formLayout;
        this.closeButton = closeButton;
        this.nameLabel = nameLabel;
        this.emailEdit = emailEdit;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.errorLabel = errorLabel;
        this.progressBar = progressBar;
        this.genderGroup = genderGroup;
        this.nicknameEdit = nicknameEdit;
        this.submitButton = submitButton;
        this.birthEdit = birthEdit;
        this.addressEdit = addressEdit;
        this.hintLabel = hintLabel;
        this.optionsLayout = optionsLayout;
        this.footerLabel = footerLabel;
        this.scrollView = scrollView;
        this.nextButton = nextButton;
        this.codeEdit = codeEdit;
        this.resendButton = resendButton;
        this.buttonsLayout = buttonsLayout;
        this.noteLabel = noteLabel;
    }

    /**
     * Starts null; nothing in this class assigns it, and setViewModel is the declared entry point
     * for the state.
     */
    public ChatRoomViewState viewModel;

}
