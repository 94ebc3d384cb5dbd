package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.EditorCallbacks;

/**
 * Base binding for a search bar with clear and search buttons over a text input; one local field
 * is observed.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
    public @NonNull final ImageButton clearButton;
    public @NonNull final ImageButton searchButton;
    public @NonNull final EditText searchInput;
    public EditorCallbacks ViewModel;

    public SearchBarBinding(Object _bindingComponent, View _root, ImageButton clearButton,
                               ImageButton searchButton, EditText searchInput) {
        super(_bindingComponent, _root, 1);
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(EditorCallbacks ViewModel);
}
