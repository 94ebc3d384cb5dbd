package app.feed.listener;

import co.dalleno.feed.ui.tab.fragment.FeedTabFragment;

public interface FeedTabCallback {
    void onFeedTabReady(FeedTabFragment fragment);
}
