/*
 * Abstract binding for an entry form with a text field, error and message texts, submit and cancel
 * buttons, a progress bar, a TitleBar and a SearchContract view model. The constructor only stores
 * views that a concrete binding supplies. inflate turns the form layout into a view and wraps it
 * in a FormScreenBinding3 with no binding component.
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
import androidx.databinding.ViewDataBinding;

import app.ui.contract.SearchContract;
import show.grip.R;
import show.grip.presentation.shared.view.TitleBar;

public abstract class EntryFormBinding extends ViewDataBinding {

    // Assigned in the static initializer, so not a compile-time constant.
    public static final int CLASS_INIT_FLAG;

    static {
        CLASS_INIT_FLAG = 0;
    }

    public EntryFormBinding(Object obj, View view, EditText editText, AppCompatButton appCompatButton, ContentLoadingProgressBar progressBar, TextView textView, AppCompatButton appCompatButton2, TextView textView2, TitleBar titleBar) {
        // The 8 is the number of observable local fields the data-binding base tracks for this
        // layout.
        super(obj, view, 8);
        this.editText = editText;
        this.submitButton = appCompatButton;
        this.progressBar = progressBar;
        this.errorText = textView;
        this.cancelButton = appCompatButton2;
        this.messageText = textView2;
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(SearchContract searchContract);

    /** The e-mail connect form (`email_connect_view`, DataBinderMapperImpl case 136). */
    public static EntryFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false still lets root supply layout parameters, but inflate then returns the
        // inflated view itself rather than root, and that is the view the binding must wrap;
        // attaching is done by hand on the next line.
        View view = inflater.inflate(R.layout.email_connect_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new FormScreenBinding3(null, view);
    }
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final TitleBar titleBar;

    public SearchContract viewModel;
}
