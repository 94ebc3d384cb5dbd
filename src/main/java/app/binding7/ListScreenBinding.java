/*
 * Inflates the reservation selection layout and binds its views into one object for the screen.
 * inflate always inflates without attaching, adds the root to the parent itself when asked, and
 * then hands the root to bind. bind looks up nine views and throws if any of them is absent. It
 * nests the toolbar and its two buttons inside an ImageButtonsBinding, so those buttons are
 * reached through imageButtonsBinding.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.TouchConsumeConstraintLayout;
import show.grip.R;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton secondaryButton;
    /**
     * The inflated root of the layout, which getRoot also returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Wraps the toolbar layout and its back and add buttons.
     */
    @NonNull
    public final ImageButtonsBinding imageButtonsBinding;
    @NonNull
    public final TouchConsumeConstraintLayout touchLayout;
    @NonNull
    public final ContentLoadingProgressBar contentLoadingProgressBar;

    public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton primaryButton,
                             @NonNull TouchConsumeConstraintLayout touchLayout, @NonNull ConstraintLayout contentLayout,
                             @NonNull RecyclerView recyclerView, @NonNull AppCompatButton secondaryButton,
                             @NonNull ImageButtonsBinding imageButtonsBinding, @NonNull ContentLoadingProgressBar contentLoadingProgressBar) {
        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.touchLayout = touchLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.imageButtonsBinding = imageButtonsBinding;
        this.contentLoadingProgressBar = contentLoadingProgressBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false so that the inflated root is returned, not
        // the parent, and bind searches that root.
        View root = inflater.inflate(R.layout.reservation_selection_view, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the reservation selection screen's views; a missing one throws. */
    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        AppCompatButton primaryButton = rootView.findViewById(R.id.reservationSelectionConfirmButton);
        TouchConsumeConstraintLayout touchLayout = rootView.findViewById(R.id.reservationSelectionEmptyView);
        ConstraintLayout contentLayout = rootView.findViewById(R.id.reservationSelectionContent);
        RecyclerView recyclerView = rootView.findViewById(R.id.reservationSelectionList);
        AppCompatButton secondaryButton = rootView.findViewById(R.id.reservationSelectionCreateButton);
        ConstraintLayout toolbar = rootView.findViewById(R.id.reservationSelectionToolbar);
        AppCompatImageButton previousButton = rootView.findViewById(R.id.reservationSelectionBackButton);
        AppCompatImageButton nextButton = rootView.findViewById(R.id.reservationSelectionAddButton);
        ContentLoadingProgressBar progress = rootView.findViewById(R.id.reservationSelectionProgress);
        // Unlike the checks in FrameLayoutBinding, the exception text does not say which of the
        // nine views was absent.
        if (primaryButton == null || touchLayout == null || contentLayout == null || recyclerView == null
                || secondaryButton == null || toolbar == null || previousButton == null || nextButton == null || progress == null) {
            throw new NullPointerException("Missing required view in reservation_selection_view");
        }
        // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException after
        // all nine lookups succeed.
        return new ListScreenBinding((ConstraintLayout) rootView, primaryButton, touchLayout, contentLayout, recyclerView,
                secondaryButton, new ImageButtonsBinding(toolbar, previousButton, nextButton), progress);
    }
}
