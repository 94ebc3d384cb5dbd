package app.ui.contract;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * State of a pull-to-refresh list (card_list_view): loading, whether the list shows, its items, a
 * scroll-to-top request and the refresh spinner; the visible range, the refresh gesture and the
 * scroll events go back to it.
 */
public interface ScreenStateActions {
    @NotNull LiveData<Boolean> isLoading();

    @NotNull LiveData<Boolean> listVisible();

    @NotNull LiveData<? extends List<?>> items();

    @NotNull LiveData<Boolean> scrollToTop();

    @NotNull LiveData<Boolean> isRefreshing();

    @NotNull Object itemEvents();

    @NotNull Object refreshEvents();

    @NotNull Object scrollEvents();
}
