package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Toggle and paging state.
 */
public interface ToggleStateSource {

    /**
     * Both toggled and hasMorePages are typed LiveData of Boolean.
     */
    @NotNull LiveData<Boolean> toggled();

    @NotNull MutableLiveData toggleEnabled();

    @NotNull LiveData<Boolean> hasMorePages();

    @NotNull LiveData pageCount();

    @NotNull MutableLiveData pagingEnabled();

    /**
     * The list screen state the list binding reads: empty text, loading, list visibility, items
     * and empty-text visibility.
     */
    @NotNull LiveData getEmptyText();

    @NotNull LiveData isLoading();

    @NotNull LiveData<Boolean> isListVisible();

    @NotNull LiveData getItems();

    @NotNull LiveData<Boolean> isEmptyTextVisible();
}
