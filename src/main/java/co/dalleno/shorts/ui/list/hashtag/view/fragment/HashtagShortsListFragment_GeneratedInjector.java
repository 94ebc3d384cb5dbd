package co.dalleno.shorts.ui.list.hashtag.view.fragment;

/**
 * Hilt's injector for HashtagShortsListFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface HashtagShortsListFragment_GeneratedInjector {
    void injectHashtagShortsListFragment(HashtagShortsListFragment fragment);
}
