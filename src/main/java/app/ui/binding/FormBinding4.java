/*
 * Declares the binding for the e-mail authentication form: ten non-null view references assigned
 * once in the constructor, plus a view model field whose setter the concrete subclass supplies.
 * The static inflate method builds the layout and returns a TitleFormBindingImpl created with a
 * null binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.TextFieldContract;
import show.grip.R;
import show.grip.presentation.shared.view.TitleBar;

public abstract class FormBinding4 extends ViewDataBinding {

    public static final int DEFAULT_ID;
    public TextFieldContract viewModel;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final TextView forgotPasswordText;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView footerText;

    static {
        DEFAULT_ID = 0;
    }

    public FormBinding4(Object bindingComponent, View root, EditText emailInput, TextView emailLabel,
                          AppCompatButton submitButton, ContentLoadingProgressBar progressBar,
                          ConstraintLayout formLayout, EditText passwordInput, AppCompatButton loginButton,
                          TextView forgotPasswordText, TitleBar titleBar, TextView footerText) {
        // The 12 passed to ViewDataBinding is the number of local observable slots available for
        // change tracking.
        super(bindingComponent, root, 12);
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.formLayout = formLayout;
        this.passwordInput = passwordInput;
        this.loginButton = loginButton;
        this.forgotPasswordText = forgotPasswordText;
        this.titleBar = titleBar;
        this.footerText = footerText;
    }

    public abstract void setViewModel(TextFieldContract viewModel);

    /** The e-mail login/change form (`email_auth_view`, DataBinderMapperImpl case 135). */
    public static FormBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so root still supplies layout parameters, then attaches
        // by hand only when asked.
        View view = inflater.inflate(R.layout.email_auth_view, root, false);
        // When attachToRoot is true, root must be non-null, because addView is called on it
        // directly.
        if (attachToRoot) {
            root.addView(view);
        }
        return new TitleFormBindingImpl(null, view);
    }

}
