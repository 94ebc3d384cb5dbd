package shortsinjection;

import co.dalleno.feed.ui.shortslist.fragment.FeedShortsListFragment;

/**
 * Hilt's injector for FeedShortsListFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface FeedShortsListFragment_GeneratedInjector {
    void injectFeedShortsListFragment(FeedShortsListFragment fragment);
}
