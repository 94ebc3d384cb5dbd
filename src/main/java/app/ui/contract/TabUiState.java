/*
 * Tab state as untyped LiveData for loading, visible items and hidden flags, plus an RxJava
 * Consumer that takes tab events.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public interface TabUiState {
    @NotNull
    LiveData getLoading();

    @NotNull
    LiveData getVisibleItems();

    @NotNull
    LiveData getHidden();

    @NotNull
    Consumer getTabEvents();
}
