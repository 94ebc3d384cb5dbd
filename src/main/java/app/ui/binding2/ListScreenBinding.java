package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a list screen: progress bar, refreshable list, message, and a nested
 * empty-state button bar.
 */
public final class ListScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final ContentLoadingProgressBar progress;

    /**
     * A nested binding, so its button is reached through this object.
     */
    @NonNull
    public final ButtonBarBinding emptyState;

    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView message;

    /**
     * Arguments follow field order; the first argument becomes the root returned by getRoot.
     */
    public ListScreenBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final AppCompatImageButton backButton,
        @NonNull final ContentLoadingProgressBar progress,
        @NonNull final ButtonBarBinding emptyState,
        @NonNull final NestedSwipeRefreshLayout refreshLayout,
        @NonNull final RecyclerView recyclerView,
        @NonNull final TextView message
    ) {
        this.root = root;
        this.backButton = backButton;
        this.progress = progress;
        this.emptyState = emptyState;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.message = message;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
