/*
 * Abstract binding for a form layout with two EditTexts, a message, a hint, submit and cancel
 * buttons, a loading bar and a TitleBar. Its SearchableScreenState is supplied to subclasses
 * through setViewModel. inflate builds the view and returns a FormBindingImpl over it.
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

import app.ui.contract.SearchableScreenState;
import show.grip.R;
import show.grip.presentation.shared.view.TitleBar;

public abstract class TitleFormBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    // variables
    public SearchableScreenState viewModel;
    // views
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText editText;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final TextView message;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final TitleBar titleBar;

    static {
        DEFAULT_FLAG = 0;
    }

    public TitleFormBinding(Object bindingComponent, View root, EditText editText1, TextView message, AppCompatButton submitButton, ContentLoadingProgressBar loadingBar, ConstraintLayout contentLayout, EditText editText2, AppCompatButton cancelButton, TextView hint, TitleBar titleBar) {
        // Reserves twelve observable slots. The parameter order differs from the field order:
        // editText1 comes first and is stored as editText.
        super(bindingComponent, root, 12);
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.editText = editText1;
        this.editText2 = editText2;
        this.hint = hint;
        this.loadingBar = loadingBar;
        this.message = message;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(SearchableScreenState ViewModel);

    /** Inflates modify_phone_number_view, the layout this binding's FormBindingImpl binds. */
    public static TitleFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false, so root only supplies layout parameters. Attaching
        // happens below, and root must not be null when attachToRoot is true.
        View view = inflater.inflate(R.layout.modify_phone_number_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // The binding gets a null DataBindingComponent and wraps the inflated view, not root.
        return new FormBindingImpl(null, view);
    }

}
