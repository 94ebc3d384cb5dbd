package app.callbacks6;

import show.grip.presentation.contentplayproducts.FeedProductListFragment;

/**
 * Hilt's injector for FeedProductListFragment: the fragment component implements it and sets the
 * fragment's injected fields (it has none; Hilt_FeedProductListFragment only casts to it).
 */
public interface FeedProductListFragmentInjector {
    void injectFeedProductListFragment(FeedProductListFragment fragment);
}
