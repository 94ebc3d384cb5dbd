/*
 * Abstract data binding for a text input row with a back icon, a submit button and a key-aware
 * edit field, plus a TextInputState model that subclasses receive through the abstract setter. The
 * static factory inflates the layout by hand and passes the view to the concrete EditTextBinding,
 * which fills these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.KeyPreImeEditText;

import show.grip.R;

import app.ui.contract.TextInputState;

public abstract class EditTextBindingBase extends ViewDataBinding {
    public static final int sIndex = 0;

    public @NonNull final ImageView backIcon;
    public @NonNull final AppCompatButton submitButton;
    public @NonNull final KeyPreImeEditText inputField;
    public TextInputState mViewModel;


    public EditTextBindingBase(Object _bindingComponent, View _root, ImageView backIcon, AppCompatButton submitButton, KeyPreImeEditText inputField) {
        // The third argument tells ViewDataBinding how many observable local fields a subclass may
        // register; three slots are reserved here.
        super(_bindingComponent, _root, 3);
        this.backIcon = backIcon;
        this.submitButton = submitButton;
        this.inputField = inputField;
    }

    public abstract void setViewModel(TextInputState TextInputState);

    public TextInputState getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the comment input's layout (comment_input_view) and binds it.
     */
    @NonNull
    public static EditTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false so root only supplies layout parameters; attaching
        // happens below, only when asked.
        View view = inflater.inflate(R.layout.comment_input_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // No DataBindingComponent is passed, so the concrete binding is built with a null
        // component.
        return new EditTextBinding(null, view);
    }
}
