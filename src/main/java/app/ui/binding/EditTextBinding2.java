/*
 * Base data binding exposing an EditText and a TextView, bound to a TextInputHost through the
 * setModel that subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.presentation.input.TextInputHost;

public abstract class EditTextBinding2 extends ViewDataBinding {

    public static final int sDefaultValue = 0;

    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView errorText;
    public TextInputHost model;

    public EditTextBinding2(final Object _bindingComponent, final View _root,
                            final EditText editText, final TextView errorText) {
        // Reserves one observable local field, so a subclass can watch one observable value from
        // the model.
        super(_bindingComponent, _root, 1);
        this.editText = editText;
        this.errorText = errorText;
    }

    public abstract void setModel(TextInputHost ViewModel);

}
