package app.callbacks6;

import show.grip.presentation.contentplayproducts.FeedCartFragment;

/**
 * Hilt's injector for FeedCartFragment: the fragment component implements it and sets the
 * fragment's injected fields (it has none; Hilt_FeedCartFragment only casts to it).
 */
public interface FeedCartFragmentInjector {
    void injectFeedCartFragment(FeedCartFragment fragment);
}
