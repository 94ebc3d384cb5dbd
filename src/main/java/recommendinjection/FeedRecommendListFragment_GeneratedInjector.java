package recommendinjection;

import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment;

/**
 * Hilt's injector for FeedRecommendListFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface FeedRecommendListFragment_GeneratedInjector {
    void injectFeedRecommendListFragment(FeedRecommendListFragment fragment);
}
