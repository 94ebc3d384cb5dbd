package historycontentlist;

import show.grip.presentation.myhistory.contentlist.HistoryOfContentListFragment;

/**
 * Hilt's injector for HistoryOfContentListFragment: the fragment component implements it and sets
 * the fragment's injected fields.
 */
public interface HistoryContentListComponent {
    void inject(HistoryOfContentListFragment fragment);
}
