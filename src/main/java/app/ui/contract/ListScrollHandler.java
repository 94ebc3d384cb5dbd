package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.j_2;
import com.google.android.material.appbar.AppBarLayout;
import core.Unit;
import binding.BindingLifecycle2;
import binding.ObservableValue;
import reactive.BehaviorRelay;
import reactive.Flow2;

/**
 * Scroll and list-state contract; the imperative calls move the list, while the getters expose
 * state to bind.
 */
public interface ListScrollHandler {
    U_2 getListOffset();

    /**
     * The index picks the item and position is a long value passed with it; its meaning is set by
     * the implementation.
     */
    void scrollToItem(int index, long position);

    void smoothScrollToItem(int index, long position);

    void setListMode(int mode);

    Flow2 getListHeader();

    void reloadList();

    Flow2 getListFooter();

    U_2 getListSelection();

    BehaviorRelay getListDecoration();

    U_2 getListState();

    Flow2 getListTotal();

    N_2 getListScroll();

    Flow2 getListFilter();

    U_2 getListCursor();

    Flow2 getListSort();

    U_2 getListPaging();

    U_2 getListAnchor();

    BindingLifecycle2 getListPlaceholder();

    /**
     * The empty state is an Integer rather than a Boolean, so it can hold more than two states.
     */
    LiveData<Integer> getListEmpty();

    Flow2 getListIndicator();

    U_2 getListRefreshing();

    Flow2 getListRange();

    Flow2 getListHeightState();

    U_2 getListVisible();

    U_2 getListPadding();

    Flow2 getListCount();

    N_2 getListOrder();

    Flow2 getListLoading();

    ObservableValue<Unit> getListRetry();

    U_2 getListAdapter();

    Flow2 getListEnd();

    U_2 getListTop();

    N_2 getListBottom();

    /**
     * Receives the app bar's vertical offset, which is zero when the bar is fully expanded and
     * negative as it collapses.
     */
    void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);

    Flow2 getListSpacing();

    U_2 getListMargin();

    Flow2 getListColumns();

    Flow2 getListRows();

    BindingLifecycle2 getListStatus();

    U_2 getListItems();

    j_2 getListDivider();
}
