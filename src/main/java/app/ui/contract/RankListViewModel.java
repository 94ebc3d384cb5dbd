package app.ui.contract;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A ranking section shown as a tab strip over the selected ranking's items.
 */
public interface RankListViewModel {
    @NotNull LiveData<? extends List<?>> getTabs();

    @NotNull LiveData<Integer> getSelectedPosition();

    @NotNull String getRankingTitle();

    /** Called with the last item position the list shows. */
    void onItemsShown(int position);

    /** Called with the last visible item position after the list's data changed. */
    void onItemsSettled(int position);

    @NotNull LiveData<? extends List<?>> getItems();
}
