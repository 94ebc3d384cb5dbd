/*
 * Binds the hashtag story list layout: inflate turns story_fragment_hashtag_story_list into a view
 * and passes it to bind, which looks up seven child views by id, fails fast if any is absent, and
 * wraps the empty-state root and its button in a ButtonBarBinding. Callers that already hold the
 * inflated view can call bind directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class ListScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final ContentLoadingProgressBar progress;

    /**
     * A nested binding rather than a view; its root and button come from the
     * hashtagStoryListEmptyState and hashtagStoryListEmptyButton ids.
     */
    @NonNull
    public final ButtonBarBinding emptyState;

    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from the hashtagStoryListTitle id.
     */
    @NonNull
    public final TextView message;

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

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached: parent only supplies layout parameters, and attaching is done
        // by hand below, so the view ends up in parent at most once.
        View root = inflater.inflate(R.layout.story_fragment_hashtag_story_list, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        AppCompatImageButton backButton = rootView.findViewById(R.id.hashtagStoryListBackButton);
        ContentLoadingProgressBar progress = rootView.findViewById(R.id.hashtagStoryListProgress);
        ConstraintLayout emptyRoot = rootView.findViewById(R.id.hashtagStoryListEmptyState);
        AppCompatButton emptyButton = rootView.findViewById(R.id.hashtagStoryListEmptyButton);
        NestedSwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.hashtagStoryListSwipeRefresh);
        RecyclerView recyclerView = rootView.findViewById(R.id.hashtagStoryListList);
        TextView message = rootView.findViewById(R.id.hashtagStoryListTitle);
        // Every lookup is checked before construction, so a layout missing any of the seven ids
        // throws here instead of leaving a null field.
        if (backButton == null || progress == null || emptyRoot == null || emptyButton == null || refreshLayout == null
                || recyclerView == null || message == null) {
            throw new NullPointerException("Missing required view in story_fragment_hashtag_story_list");
        }
        // rootView itself becomes root, so it must be a ConstraintLayout or the cast throws
        // ClassCastException.
        return new ListScreenBinding((ConstraintLayout) rootView, backButton, progress, new ButtonBarBinding(emptyRoot, emptyButton),
                refreshLayout, recyclerView, message);
    }
}
