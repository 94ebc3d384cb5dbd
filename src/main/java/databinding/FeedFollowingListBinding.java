/*
 * Binds the following feed layout: inflate creates the tree and calls bind, which looks up the
 * progress bar, the list and the refresh layout, checks them together and wraps them with the
 * ConstraintLayout root. Unlike most bindings here, rootView and the constructor are public, so a
 * caller can also assemble an instance from views it already holds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import show.grip.R;

/**
 * View binding of the following feed tab (feed_following_list): the feed list inside a
 * pull-to-refresh layout and a loading spinner, all required non-null.
 */
public final class FeedFollowingListBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ContentLoadingProgressBar contentLoadingProgressBar;

	@NonNull
	public final RecyclerView feedRecyclerView;

	@NonNull
	public final NestedSwipeRefreshLayout refreshLayout;

	public FeedFollowingListBinding(@NonNull ConstraintLayout rootView,
	                                @NonNull ContentLoadingProgressBar contentLoadingProgressBar,
	                                @NonNull RecyclerView feedRecyclerView,
	                                @NonNull NestedSwipeRefreshLayout refreshLayout) {
		this.rootView = rootView;
		this.contentLoadingProgressBar = contentLoadingProgressBar;
		this.feedRecyclerView = feedRecyclerView;
		this.refreshLayout = refreshLayout;
	}

	/**
	 * Returns the same ConstraintLayout as rootView, typed as View here.
	 */
	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static FeedFollowingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching, so the inflater returns the new root rather than the parent;
		// attachToParent true requires a non-null parent.
		View root = inflater.inflate(R.layout.feed_following_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FeedFollowingListBinding bind(@NonNull View rootView) {
		// All three lookups run before any check, and findViewById matches the root itself too.
		ContentLoadingProgressBar contentLoadingProgressBar = rootView.findViewById(R.id.contentLoadingProgressBar);
		RecyclerView feedRecyclerView = rootView.findViewById(R.id.feedRecyclerView);
		NestedSwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
		// One combined check gives the same message for all three cases and names only the layout,
		// so finding which view is absent means checking each lookup.
		if (contentLoadingProgressBar == null || feedRecyclerView == null || refreshLayout == null) {
			throw new NullPointerException("Missing required view in feed_following_list");
		}
		return new FeedFollowingListBinding((ConstraintLayout) rootView, contentLoadingProgressBar, feedRecyclerView, refreshLayout);
	}

}
