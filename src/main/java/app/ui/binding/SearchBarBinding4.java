package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.KeyPreImeEditText;

import app.ui.contract.SettingsState;

/**
 * Data binding base for a search or input bar bound to a SettingsState.
 */
public abstract class SearchBarBinding4 extends ViewDataBinding {
    public static final int sNoIncludeId = 0;
    /**
     * The ViewModel for the item, which provides the data to be displayed.
     */
    public SettingsState viewModel;
    /**
     * Text field for user input.
     */
    @NonNull
    public final KeyPreImeEditText inputField;
    /**
     * Button to clear the input.
     */
    @NonNull
    public final ImageButton clearButton;
    /**
     * Secondary input field.
     */
    @NonNull
    public final KeyPreImeEditText hintInput;
    /**
     * Hint label.
     */
    @NonNull
    public final TextView hintText;
    /**
     * Submit button.
     */
    @NonNull
    public final AppCompatButton submitButton;

    /**
     * Constructor that sets up the view binding with all required components.
     */
    public SearchBarBinding4(Object components, View rootLayout, KeyPreImeEditText textField,
                        ImageButton clearButton, KeyPreImeEditText suggestionField, TextView helperText, AppCompatButton confirmButton) {
        // The 5 sits in the argument position where BaseItemBinding3 passes sNoIncludeId.
        super(components, rootLayout, 5);
        inputField = textField;
        this.clearButton = clearButton;
        hintInput = suggestionField;
        hintText = helperText;
        submitButton = confirmButton;
    }

    /**
     * Set the ViewModel into this DataBinding.
     */
    public abstract void setViewModel(SettingsState viewModel);

    /** Inflates layout qn_a_input_dialog_view; its implementation is SearchBarBinding6. */
    @NonNull
    public static SearchBarBinding4 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SearchBarBinding4>inflateInternal(inflater, show.grip.R.layout.qn_a_input_dialog_view, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
