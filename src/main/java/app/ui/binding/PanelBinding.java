/*
 * Abstract data-binding base for a dialog panel: two buttons, two edit fields, a title, an icon
 * button and two layout containers, plus a SettingsSource view model field. Subclasses implement
 * setPanelViewModel and the actual binding. inflate delegates to DataBindingUtil, which creates
 * whichever concrete binding is registered for the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import app.ui.contract.SettingsSource;
import show.grip.R;

/**
 * Data-Binding-Basisklasse – PanelBinding
 */
public abstract class PanelBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * setPanelViewModel is the abstract entry point through which subclasses assign this field.
     */
    public SettingsSource viewModel;

    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final RoundedConstraintLayout roundedLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final AppCompatImageButton iconButton;
    @NonNull
    public final AppCompatEditText searchField;

    static {
        DEFAULT_VALUE = 0;
    }

    public PanelBinding(Object component, View view,
                        AppCompatButton primaryButton,
                        RoundedConstraintLayout roundedLayout,
                        ConstraintLayout contentLayout,
                        AppCompatTextView titleText,
                        AppCompatButton secondaryButton,
                        AppCompatEditText inputField,
                        AppCompatImageButton iconButton,
                        AppCompatEditText searchField) {
        // Reserves six local observable slots for LiveData or observables that subclasses
        // register.
        super(component, view, 6);
        this.primaryButton  = primaryButton;
        this.roundedLayout  = roundedLayout;
        this.contentLayout  = contentLayout;
        this.titleText      = titleText;
        this.secondaryButton = secondaryButton;
        this.inputField     = inputField;
        this.iconButton     = iconButton;
        this.searchField    = searchField;
    }

    public abstract void setPanelViewModel(SettingsSource viewModel);

    /** The auction start dialog (`auction_start_dialog_view`; the binder mapper builds FormBinding6 for it). */
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding its mapper creates for this layout, and the
        // generic return is cast to PanelBinding, so that binding must extend this class or the
        // call throws ClassCastException. With attachToRoot false, root only supplies layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.auction_start_dialog_view, root, attachToRoot);
    }
}
