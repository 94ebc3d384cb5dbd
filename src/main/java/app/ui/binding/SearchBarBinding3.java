/*
 * Abstract binding for a search bar layout, exposing eight views and a HomeScreenState variable
 * for subclasses to bind through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.HomeScreenState;

public abstract class SearchBarBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatImageButton clearButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final EditText inputView;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final ImageButton backButton;

    public HomeScreenState viewModel;

    public final static int layoutId = 0;

    public SearchBarBinding3(Object component, View view, ConstraintLayout layout, AppCompatButton confirmButton, AppCompatImageButton clearButton, TextView titleView, ImageView iconView, EditText inputView, AppCompatButton submitButton, ImageButton backButton) {
        // Reserves 8 observable field slots for LiveData the subclass registers. The eight views
        // passed here are only stored, with nothing bound to them yet.
        super(component, view, 8);
        // The layout parameter is stored as rootLayout.
        this.rootLayout = layout;
        this.confirmButton = confirmButton;
        this.clearButton = clearButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.inputView = inputView;
        this.submitButton = submitButton;
        this.backButton = backButton;
    }

    public abstract void setViewModel(HomeScreenState value);
}
