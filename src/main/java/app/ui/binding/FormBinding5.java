/*
 * Abstract data binding for the enroll_flash_product_view layout that holds twelve views (inputs,
 * a list, an icon, a button, dividers and texts) plus a MainScreenContract view model. Concrete
 * subclasses receive the already-mapped views through the constructor. This class never assigns
 * viewModel itself; setViewModel is left abstract for subclasses, and inflate lets DataBindingUtil
 * build the right subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.MainScreenContract;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import show.grip.R;

public abstract class FormBinding5 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final RoundedConstraintLayout cardLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View separator;
    @NonNull
    public final EditText secondaryInput;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public MainScreenContract viewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText tertiaryInput;

    /**
     * Parameter order differs from the field order above, and several parameters share a type (two
     * Views, three EditTexts, two TextViews), so a swapped argument would still compile.
     */
    public FormBinding5(Object bindingComponent, View view, RecyclerView recyclerView, ConstraintLayout rootLayout, TextView titleText, AppCompatButton actionButton, RoundedConstraintLayout cardLayout, View divider, EditText inputField, ImageView iconView, View separator, EditText secondaryInput, EditText tertiaryInput, TextView footerText) {
        // Reserves 15 observer slots, so a subclass may register observables only under ids 0 to
        // 14.
        super(bindingComponent, view, 15);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.cardLayout = cardLayout;
        this.divider = divider;
        this.inputField = inputField;
        this.iconView = iconView;
        this.separator = separator;
        this.secondaryInput = secondaryInput;
        this.tertiaryInput = tertiaryInput;
        this.footerText = footerText;
    }

    public abstract void setViewModel(MainScreenContract mainScreenContract);

    @NonNull
    public static FormBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.enroll_flash_product_view, root, attachToRoot);
    }
}
