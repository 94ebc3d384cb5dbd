/*
 * App bar contract. bindAppBar attaches an AppBarLayout, onResume and onPause follow the
 * lifecycle, and LiveData report toolbar, scroll, expand, collapse, offset and app bar state.
 * offsetCommand is a MutableLiveData that callers can write.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import org.jetbrains.annotations.NotNull;

public interface AppBarViewModel {

    void bindAppBar(@NotNull AppBarLayout appBarLayout);

    @NotNull
    LiveData toolbarState();

    void onBackPressed();

    @NotNull
    LiveData scrollState();

    @NotNull
    LiveData expandState();

    @NotNull
    LiveData collapseState();

    @NotNull
    LiveData offsetState();

    @NotNull
    MutableLiveData offsetCommand();

    @NotNull
    LiveData appBarState();

    void onResume();

    void onPause();
}
