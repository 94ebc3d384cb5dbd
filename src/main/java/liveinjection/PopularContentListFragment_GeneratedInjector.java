package liveinjection;

import co.dalleno.feed.ui.live.fragment.PopularContentListFragment;

/**
 * Hilt's injector for PopularContentListFragment: the fragment component implements it. The
 * fragment has no injected fields; its view models come from the view-model component.
 */
public interface PopularContentListFragment_GeneratedInjector {
    void injectPopularContentListFragment(PopularContentListFragment fragment);
}
