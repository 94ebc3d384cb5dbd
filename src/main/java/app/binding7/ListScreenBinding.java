package app.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.TouchConsumeConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a list screen, including a nested ImageButtonsBinding for the included button
 * row. No bind method is shown, so every view must be supplied to the constructor.
 */
public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageButtonsBinding imageButtonsBinding;
    @NonNull
    public final TouchConsumeConstraintLayout touchLayout;

    /**
     * The root is stored as rootLayout and returned by getRoot; contentLayout is a separate child
     * view.
     */
    public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton primaryButton,
                             @NonNull TouchConsumeConstraintLayout touchLayout, @NonNull ConstraintLayout contentLayout,
                             @NonNull RecyclerView recyclerView, @NonNull AppCompatButton secondaryButton,
                             @NonNull ImageButtonsBinding imageButtonsBinding) {
        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.touchLayout = touchLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.imageButtonsBinding = imageButtonsBinding;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
