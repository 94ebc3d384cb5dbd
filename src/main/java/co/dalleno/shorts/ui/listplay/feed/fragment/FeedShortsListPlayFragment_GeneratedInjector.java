package co.dalleno.shorts.ui.listplay.feed.fragment;

/**
 * Hilt's injector for FeedShortsListPlayFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface FeedShortsListPlayFragment_GeneratedInjector {
    void injectFeedShortsListPlayFragment(FeedShortsListPlayFragment fragment);
}
