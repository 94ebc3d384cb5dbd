package app.ui.contract;

import androidx.lifecycle.LiveData;

/**
 * A refreshable list screen as its list binding reads it: the loading, list-visible, refreshing
 * and empty-text flags, the items, the empty text, and the refresh, scroll and item-event
 * handlers.
 */
public interface RefreshListViewModel {

    /** Whether the list is loading (Boolean). */
    LiveData pageCommand();

    /** Whether the list shows. */
    LiveData<Boolean> busyFlag();

    /** The list's items (a List). */
    LiveData itemsLiveData();

    /** Text shown when the list is empty (CharSequence). */
    LiveData listLiveData();

    /** Whether the swipe refresh indicator shows (Boolean). */
    LiveData selectCommand();

    /** Whether the empty text shows. */
    LiveData<Boolean> refreshFlag();

    /** Called on a swipe refresh. */
    void dismissAction();

    /** Called when the list scrolls. */
    void reloadAction();

    /** Target of the list's item events. */
    Object eventFlow();
}
