/*
 * Gives typed access to a list screen with back and action buttons, a progress bar, a swipe
 * refresh layout, a list, and header, footer and empty-state texts. inflate inflates the layout
 * and hands it to bind. bind looks up all eight views before checking any of them, then stores
 * them in final fields. Unlike the binds that use a labeled block or nested ifs, a missing view
 * here is reported only by layout name, not by which id failed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import show.grip.R;

public final class RefreshListBinding2 implements ViewBinding {
    @NonNull public final AppCompatImageButton backButton;
    @NonNull public final AppCompatImageButton actionButton;
    @NonNull public final TextView emptyText;
    @NonNull public final TextView footerText;
    @NonNull public final TextView headerText;
    @NonNull public final RecyclerView list;
    @NonNull public final ContentLoadingProgressBar progress;
    @NonNull public final ConstraintLayout root;
    @NonNull public final NestedSwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are positional: root, backButton, progress, actionButton, emptyText, swipeRefresh,
     * list, headerText, footerText. Several share a type, so swapping two of them still compiles.
     */
    public RefreshListBinding2(@NonNull ConstraintLayout root,
                               @NonNull AppCompatImageButton backButton,
                               @NonNull ContentLoadingProgressBar progress,
                               @NonNull AppCompatImageButton actionButton,
                               @NonNull TextView emptyText,
                               @NonNull NestedSwipeRefreshLayout swipeRefresh,
                               @NonNull RecyclerView list, @NonNull TextView headerText,
                               @NonNull TextView footerText) {
        this.root = root;
        this.backButton = backButton;
        this.progress = progress;
        this.actionButton = actionButton;
        this.emptyText = emptyText;
        this.swipeRefresh = swipeRefresh;
        this.list = list;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    @Override @NonNull public View getRoot() {return root;}

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so parent only supplies layout
        // params. When attachToParent is true, attaching is done with addView after inflation,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.story_fragment_story_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View rootView) {
        AppCompatImageButton backButton = rootView.findViewById(R.id.storyListBackButton);
        ContentLoadingProgressBar progress = rootView.findViewById(R.id.storyListProgress);
        AppCompatImageButton actionButton = rootView.findViewById(R.id.storyListActionButton);
        TextView emptyText = rootView.findViewById(R.id.storyListEmptyText);
        NestedSwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.storyListSwipeRefresh);
        RecyclerView list = rootView.findViewById(R.id.storyListList);
        TextView headerText = rootView.findViewById(R.id.storyListHeaderText);
        TextView footerText = rootView.findViewById(R.id.storyListFooterText);
        // All eight views are fetched before this single check, so the exception cannot say which
        // one was null. Any one absent id fails the whole bind.
        if (backButton == null || progress == null || actionButton == null || emptyText == null || swipeRefresh == null
                || list == null || headerText == null || footerText == null) {
            throw new NullPointerException("Missing required view in story_fragment_story_list");
        }
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new RefreshListBinding2((ConstraintLayout) rootView, backButton, progress, actionButton, emptyText,
                swipeRefresh, list, headerText, footerText);
    }
}
