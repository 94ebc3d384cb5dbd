package feed.tab.viewmodel;

/**
 * Receives the feed tab's page selection by page index and its title buttons' clicks.
 */
public interface FeedTabEventReceiver {
    void onPageSelected(int position);

    void onCartClicked();

    void onSearchClicked();

    void onNotificationClicked();
}
