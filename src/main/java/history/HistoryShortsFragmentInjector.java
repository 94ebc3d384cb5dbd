package history;

import co.dalleno.shorts.ui.listplay.history.view.fragment.ShortsHistoryListPlayFragment;

/**
 * Hilt injector of ShortsHistoryListPlayFragment: Hilt_ShortsHistoryListPlayFragment hands itself over on its first attach.
 */
public interface HistoryShortsFragmentInjector {
    void inject(ShortsHistoryListPlayFragment fragment);
}
