package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.binding.BindingLifecycle2;
import app.contenttag.ContentTagItem;

/** Exposes state required to drive a list-backed screen */
public interface ListScreenState {

    /**
     * App bar state observed by the list screen.
     */
    @NotNull N_2 getAppBarState();

    @NotNull LiveData<List<ContentTagItem>> getItemsLiveData();

    /**
     * Attaches the given AppBarLayout to this state.
     */
    void bindAppBar(@NotNull AppBarLayout toolbar);

    /**
     * Called when the user asks for a refresh.
     */
    void onRefresh();

    @NotNull U_2 getEmptyTitle();

    @NotNull U_2 getLoadingTitle();

    @NotNull U_2 getErrorMessage();

    @NotNull U_2 getRetryLabel();

    @NotNull U_2 getFooterLabel();

    @NotNull LiveData<String> getSearchText();

    @NotNull U_2 getSortOrder();

    /**
     * Called after the search text changes.
     */
    void onSearchChanged();

    @NotNull BindingLifecycle2 getListRequest();

    @NotNull U_2 getSelectionState();

    @NotNull U_2 getHighlightState();

    /**
     * Called when the list needs its next page.
     */
    void onLoadMore();

    void onBackPressed();

}
