package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * List screen state (the search suggest view model's).
 */
public interface ToggleStateSource {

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
