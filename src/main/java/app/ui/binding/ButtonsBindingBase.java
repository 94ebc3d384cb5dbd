/*
 * Declares a data-binding base that exposes three buttons and a title view as final fields, and
 * holds a CheckableState view model that subclasses must bind in setViewModel. inflate builds the
 * binding from one fixed layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.CheckableState;
import show.grip.R;
import show.grip.presentation.shared.widget.ImageTextButton;

public abstract class ButtonsBindingBase extends ViewDataBinding {
    public static final int FALLBACK_INDEX = 0;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final ImageTextButton secondaryButton;
    @NonNull
    public final AppCompatButton tertiaryButton;
    @NonNull
    public final AppCompatTextView titleView;
    public CheckableState viewModel;

    public ButtonsBindingBase(Object bindingComponent, View view, AppCompatButton primaryButton, ImageTextButton secondaryButton, AppCompatButton tertiaryButton, AppCompatTextView titleView) {
        // The 2 is the local field count, the number of observable slots a subclass may register
        // through updateLiveDataRegistration.
        super(bindingComponent, view, 2);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.titleView = titleView;
    }

    public abstract void setViewModel(CheckableState checkableState);

    @NonNull
    public static ButtonsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout resource decides which concrete binding class DataBindingUtil builds; the
        // return type is inferred from this method's signature.
        return DataBindingUtil.inflate(inflater, R.layout.leave_check_dialog, root, attachToRoot);
    }
}
