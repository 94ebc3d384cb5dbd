package feed.tab.viewmodel;

/**
 * Receives feed tab lifecycle events and page selection by page index.
 */
public interface FeedTabEventReceiver {
    void onPageSelected(int position);

    void onReset();

    void onStart();

    void onStop();
}
