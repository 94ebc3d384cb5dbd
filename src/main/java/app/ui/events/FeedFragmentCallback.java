/*
 * Declares one callback that receives a FeedRecommendListFragment.
 */
package app.ui.events;

import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment;

public interface FeedFragmentCallback {
    void onFragmentAttached(FeedRecommendListFragment fragment);
}
