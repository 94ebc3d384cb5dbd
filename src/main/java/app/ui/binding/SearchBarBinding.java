/*
 * Abstract data binding for a search bar with clear and search image buttons next to an edit
 * field, with an EditorCallbacks model that subclasses attach through the abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.EditorCallbacks;

public abstract class SearchBarBinding extends ViewDataBinding {
    public @NonNull final ImageButton clearButton;
    public @NonNull final ImageButton searchButton;
    public @NonNull final EditText inputField;
    public EditorCallbacks viewModel;

    public SearchBarBinding(Object _bindingComponent, View _root, ImageButton clearButton,
                               ImageButton searchButton, EditText inputField) {
        // One observable field slot is reserved for the subclass to track a model property.
        super(_bindingComponent, _root, 1);
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.inputField = inputField;
    }

    public abstract void setViewModel(EditorCallbacks viewModel);
}
