package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

/**
 * Search contract with its query, results, binding lifecycle and commands.
 */
public interface SearchContract {

    @NotNull LiveData errorMessage();

    /**
     * The query is passed as a non-null CharSequence.
     */
    void setQuery(@NotNull CharSequence query);

    @NotNull MutableLiveData resultsVisible();

    @NotNull MutableLiveData proEnabled();

    @NotNull LiveData cursor();

    @NotNull MutableLiveData resultCount();

    @NotNull MutableLiveData searchBinding();

    @NotNull LiveData inputRequested();

    @NotNull LiveData hint();

    void confirm();

    void dismiss();

    void clear();
}
