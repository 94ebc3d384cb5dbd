/*
 * Describes the state behind a list of ContentTagItem rows. It covers a merged app bar state,
 * titles for the empty, loading and error cases, a retry label, search text and sort order.
 * Commands cover refresh, search changes, paging with onLoadMore, and back, and bindAppBar hands
 * the AppBarLayout to the implementation.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;
import app.contenttag.ContentTagItem;

/** Exposes state required to drive a list-backed screen */
public interface ListScreenState {

    @NotNull MediatorLiveData getAppBarState();

    @NotNull LiveData<List<ContentTagItem>> getItemsLiveData();

    void bindAppBar(@NotNull AppBarLayout toolbar);

    void onRefresh();

    @NotNull LiveData getEmptyTitle();

    @NotNull LiveData getLoadingTitle();

    @NotNull LiveData getErrorMessage();

    @NotNull LiveData getRetryLabel();

    @NotNull LiveData getFooterLabel();

    @NotNull LiveData<String> getSearchText();

    @NotNull LiveData getSortOrder();

    void onSearchChanged();

    @NotNull MutableLiveData getListRequest();

    @NotNull LiveData getSelectionState();

    @NotNull LiveData getHighlightState();

    void onLoadMore();

    void onBackPressed();

}
