/*
 * Binds the story detail layout: inflate turns story_fragment_story_detail into a detached view,
 * optionally adds it to parent, and passes it to bind, which looks up four child views by id and
 * fails if any is absent before building the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class RefreshListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final ContentLoadingProgressBar progress;

    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field order, with backButton before root and recyclerView
     * before refreshLayout; bind passes them in this order.
     */
    public RefreshListBinding(
        @NonNull final AppCompatImageButton backButton,
        @NonNull final ConstraintLayout root,
        @NonNull final ContentLoadingProgressBar progress,
        @NonNull final RecyclerView recyclerView,
        @NonNull final NestedSwipeRefreshLayout refreshLayout
    ) {
        this.root = root;
        this.backButton = backButton;
        this.progress = progress;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached so parent only supplies layout parameters; the addView below is
        // the single place it gets attached, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.story_fragment_story_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        AppCompatImageButton backButton = rootView.findViewById(R.id.storyDetailBackButton);
        ContentLoadingProgressBar progress = rootView.findViewById(R.id.storyDetailProgress);
        RecyclerView recyclerView = rootView.findViewById(R.id.storyDetailRecyclerView);
        NestedSwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.storyDetailRefreshLayout);
        // Checking all four lookups before the constructor turns a missing id into a
        // NullPointerException naming the layout, never a binding with null fields.
        if (backButton == null || progress == null || recyclerView == null || refreshLayout == null) {
            throw new NullPointerException("Missing required view in story_fragment_story_detail");
        }
        // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
        return new RefreshListBinding(backButton, (ConstraintLayout) rootView, progress, recyclerView, refreshLayout);
    }
}
