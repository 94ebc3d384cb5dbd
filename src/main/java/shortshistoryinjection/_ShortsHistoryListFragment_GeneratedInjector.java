package shortshistoryinjection;

import co.dalleno.shorts.ui.history.view.fragment.ShortsHistoryListFragment;

/**
 * Hilt's injector for ShortsHistoryListFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface _ShortsHistoryListFragment_GeneratedInjector {
    void injectShortsHistoryListFragment(ShortsHistoryListFragment fragment);
}
