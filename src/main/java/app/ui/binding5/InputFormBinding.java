package app.ui.binding5;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.dalleno.common.ui.widget.RoundedFrameLayout;
import co.dalleno.common.ui.widget.TouchConsumeConstraintLayout;

/**
 * Holds the views of one input form layout; every field is set once in the constructor and never
 * reassigned. No bind or inflate method appears here, so whoever builds it must supply every view,
 * including a ToolbarBinding for the nested toolbar.
 */
public final class InputFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TouchConsumeConstraintLayout containerScrollView;

    @NonNull
    public final RoundedFrameLayout containerFrame;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout buttonToolbar;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final EditText secondInputEdit;

    /**
     * A nested binding rather than a view; its own root sits inside this layout.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final AppCompatButton cancelButton;

    public InputFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull TouchConsumeConstraintLayout containerScrollView,
            @NonNull RoundedFrameLayout containerFrame, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull EditText inputEdit,
            @NonNull TextView subtitleText, @NonNull ImageView closeIcon,
            @NonNull TextView infoText, @NonNull AppCompatButton actionButton,
            @NonNull ConstraintLayout buttonToolbar, @NonNull TextView footerText,
            @NonNull EditText secondInputEdit, @NonNull ToolbarBinding toolbarLayout,
            @NonNull AppCompatButton cancelButton) {
        this.rootView = rootView;
        this.containerScrollView = containerScrollView;
        this.containerFrame = containerFrame;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
        this.infoText = infoText;
        this.actionButton = actionButton;
        this.buttonToolbar = buttonToolbar;
        this.footerText = footerText;
        this.secondInputEdit = secondInputEdit;
        this.toolbarLayout = toolbarLayout;
        this.cancelButton = cancelButton;
    }

    /**
     * Returns the outer ConstraintLayout, which is the view to attach or return from a fragment or
     * activity.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
