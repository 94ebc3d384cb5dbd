/*
 * Abstract binding for a form with two text inputs, a submit button, a title bar, title and
 * subtitle texts and a progress bar, driven by an EditorState variable. The static inflate builds
 * the layout and returns a LoginFormBinding over it, which, being returned as this type, is the
 * subclass that supplies setEditorState.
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

import app.ui.contract.EditorState;

import show.grip.R;
import show.grip.presentation.shared.view.TitleBar;

public abstract class EditFormBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public EditorState editorState;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final EditText confirmInput;

    static {
        DEFAULT_ID = 0;
    }

    public EditFormBinding(Object _bindingComponent, View _root, ContentLoadingProgressBar progressBar, TextView titleText, TextView subtitleText, AppCompatButton submitButton, EditText inputField, TitleBar titleBar, EditText confirmInput) {
        // Reserves four observed-field slots for the subclass to register observables in.
        super(_bindingComponent, _root, 4);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.titleBar = titleBar;
        this.confirmInput = confirmInput;
    }

    public abstract void setEditorState(EditorState editorState);

    /** The id/password login form (`id_password_login_view`, DataBinderMapperImpl case 187). */
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so the binding is built over the detached view; attaching is
        // done by hand below.
        View view = inflater.inflate(R.layout.id_password_login_view, root, false);
        // root must be non-null whenever attachToRoot is true, since addView is called on it.
        if (attachToRoot) {
            root.addView(view);
        }
        // Built with no binding component.
        return new LoginFormBinding(null, view);
    }
}
