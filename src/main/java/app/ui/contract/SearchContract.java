/*
 * Input arrives through onInputChanged and three click callbacks. Hint, text, messages, and the
 * enabled and visible flags go out as typed LiveData, while isLoading stays raw.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

/**
 * The e-mail connect form's contract (`email_connect_view`, bound by FormScreenBinding3).
 */
public interface SearchContract {

    /**
     * Takes a CharSequence, so editable or styled text can be passed without conversion.
     */
    void onInputChanged(@NotNull CharSequence text);

    @NotNull LiveData isLoading();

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
