/*
 * Holds the fixed views of a form screen for a data-binding layout and leaves attaching the view
 * model to a subclass. Each view is handed in once through the constructor and kept in a final
 * field, so callers reach the buttons, icons, text and input fields without lookups. The view
 * model sits in a plain field, paired with the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ViewModelBundle;
import show.grip.presentation.shared.view.TitleBar;

public abstract class FormScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EditText phoneInput;
    public ViewModelBundle viewModel;

    public FormScreenBinding2(Object object, View dependencyBag, AppCompatButton saveButton, ImageView iconView, View divider, TextView titleText, ImageView closeIcon, TextView subtitleView, ImageView infoIcon, AppCompatButton actionButton, TitleBar titleBar, EditText emailInput, EditText passwordInput, TextView errorText, EditText phoneInput) {
        // The last argument tells ViewDataBinding how many observable local fields this binding
        // tracks, here 15.
        super(object, dependencyBag, 15);
        this.saveButton = saveButton;
        this.iconView = iconView;
        this.divider = divider;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.subtitleView = subtitleView;
        this.infoIcon = infoIcon;
        this.actionButton = actionButton;
        this.titleBar = titleBar;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.errorText = errorText;
        this.phoneInput = phoneInput;
    }

    /**
     * Left abstract, so each concrete layout binding decides how a new view model is stored and
     * bound.
     */
    public abstract void setViewModel(ViewModelBundle viewModel);
}
