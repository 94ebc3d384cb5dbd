/*
 * Abstract binding for a text-entry form screen: an input field with hint, helper, error and
 * counter texts, a title bar, submit and cancel buttons and a progress bar. The constructor only
 * stores the views it is given and registers no observable fields. Its inflate factory delegates
 * to DataBindingUtil, so the concrete class comes from the binding generated for the layout.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import show.grip.R;

import show.grip.presentation.shared.view.TitleBar;

public abstract class FormBinding2 extends ViewDataBinding {

    public static final int UNSET = 0;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * Parameters arrive as input, submitButton, progressBar, hintText and so on, not in field
     * order; the four TextViews and two buttons share types, so a swapped argument compiles but
     * fills the wrong field.
     */
    public FormBinding2(Object _bindingComponent, View _root, EditText input, AppCompatButton submitButton,
                        ContentLoadingProgressBar progressBar, TextView hintText, TextView errorText,
                        TextView helperText, AppCompatButton cancelButton, TextView counterText, TitleBar titleBar) {
        super(_bindingComponent, _root, 0);
        this.input = input;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.hintText = hintText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.cancelButton = cancelButton;
        this.counterText = counterText;
        this.titleBar = titleBar;
    }

    /** The dormant-account auth screen (`dormant_account_auth_view`, bound as FormScreenBinding by the mapper). */
    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so its result is cast to FormBinding2 at this
        // return; a layout whose generated binding is not a subclass fails here with
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.dormant_account_auth_view, root, attachToRoot);
    }
}
