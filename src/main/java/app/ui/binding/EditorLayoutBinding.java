/*
 * An abstract data binding for the game-info edit dialog layout. It keeps final references to
 * twelve views of that layout and a DetailState2 viewModel, which subclasses receive through
 * setViewModel. The static inflate builds the view tree through DataBindingUtil and returns it
 * typed as this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.ui.contract.DetailState2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import show.grip.R;


public abstract class EditorLayoutBinding extends ViewDataBinding {

    /**
     * Set to 0 by the static block below.
     */
    public static final int NONE;

    public abstract void setViewModel(DetailState2 viewModel);

    @NonNull
    public final TextView backLabel;
    @NonNull
    public final ConstraintLayout inputContainer;
    @NonNull
    public final AppCompatTextView sendLabel;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final EditText secondEdit;
    @NonNull
    public final TextView counterView;
    @NonNull
    public final AppCompatButton positiveButton;
    @NonNull
    public final AppCompatButton negativeButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final EditText messageEdit;
    @NonNull
    public final TextView statusView;

    static {
        NONE = 0;
    }

    /**
     * Takes views that were already found in the inflated tree; the constructor only stores them,
     * in parameter order.
     */
    public EditorLayoutBinding(Object bindingComponent, View root,
                               TextView backLabel, ConstraintLayout inputContainer, AppCompatTextView sendLabel, TextView hintView,
                               EditText firstEdit, EditText secondEdit, TextView counterView, AppCompatButton positiveButton, AppCompatButton negativeButton, ImageButton closeButton, EditText messageEdit,
                               TextView statusView) {
        // 16 is the number of local observable slots the base class reserves for this binding's
        // registrations.
        super(bindingComponent, root, 16);
        this.backLabel = backLabel;
        this.inputContainer = inputContainer;
        this.sendLabel = sendLabel;
        this.hintView = hintView;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.counterView = counterView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.closeButton = closeButton;
        this.messageEdit = messageEdit;
        this.statusView = statusView;
    }

    /**
     * Starts null; nothing in this class assigns it.
     */
    public DetailState2 viewModel;


    /** The edit-game-info dialog (`edit_game_info_dialog_view`; the binder mapper builds SearchFormBinding for it). */
    public static EditorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater adds the new tree to root. With a null root, no
        // parent layout parameters are applied.
        return DataBindingUtil.inflate(inflater, R.layout.edit_game_info_dialog_view, root, attachToRoot);
    }
}
