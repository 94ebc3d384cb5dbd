/*
 * Combines list scrolling commands with a large set of list bindings. Callers drive it through
 * scrollToItem, smoothScrollToItem, setListMode, reloadList and onAppBarOffsetChanged; every other
 * member is observed or pushed through LiveData variants and relays. getListDecoration is a
 * BehaviorRelay, which replays its latest value to each new subscriber.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import com.google.android.material.appbar.AppBarLayout;
import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.BehaviorRelay;
import com.jakewharton.rxrelay3.Relay;

public interface ListScrollHandler {
    LiveData getListOffset();

    /**
     * Takes an int index and a separate long position; the interface does not say how the two
     * combine.
     */
    void scrollToItem(int index, long position);

    void smoothScrollToItem(int index, long position);

    void setListMode(int mode);

    Relay getListHeader();

    void reloadList();

    Relay getListFooter();

    LiveData getListSelection();

    BehaviorRelay getListDecoration();

    LiveData getListState();

    Relay getListTotal();

    MediatorLiveData getListScroll();

    Relay getListFilter();

    LiveData getListCursor();

    Relay getListSort();

    LiveData getListPaging();

    LiveData getListAnchor();

    MutableLiveData getListPlaceholder();

    LiveData<Integer> getListEmpty();

    Relay getListIndicator();

    LiveData getListRefreshing();

    Relay getListRange();

    Relay getListHeightState();

    LiveData getListVisible();

    LiveData getListPadding();

    Relay getListCount();

    MediatorLiveData getListOrder();

    Relay getListLoading();

    /**
     * Typed MediatorLiveData<Unit>, so each emission is a signal that carries no data.
     */
    MediatorLiveData<Unit> getListRetry();

    LiveData getListAdapter();

    Relay getListEnd();

    LiveData getListTop();

    MediatorLiveData getListBottom();

    /**
     * Matches the callback signature of AppBarLayout.OnOffsetChangedListener, so an implementation
     * can forward app bar offsets here.
     */
    void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);

    Relay getListSpacing();

    LiveData getListMargin();

    Relay getListColumns();

    Relay getListRows();

    MutableLiveData getListStatus();

    LiveData getListItems();

    LiveData getListDivider();
}
