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

    void onInputChanged(@NotNull CharSequence text);

    @NotNull LiveData<Boolean> isLoading();

    @NotNull LiveData<Boolean> isCancelVisible();

    @NotNull LiveData<String> getInputHint();

    @NotNull LiveData<String> getErrorMessage();

    @NotNull LiveData<Boolean> isSubmitEnabled();

    @NotNull LiveData<Boolean> isMessageVisible();

    @NotNull LiveData<String> getInputText();

    @NotNull LiveData<String> getSuccessMessage();

    void onBackClick();

    void onCancelClick();

    void onSubmitClick();
}
