package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

/**
 * Text field contract with state, binding lifecycle and commands.
 */
public interface TextFieldContract {

    @NotNull LiveData<String> text();

    @NotNull LiveData undoAvailable();

    /**
     * Text and URL are set through separate setters, and the URL error is exposed on its own
     * holder.
     */
    void setText(@NotNull CharSequence text);

    void setUrl(@NotNull CharSequence URL);

    /**
     * confirm, dismiss and clear are separate commands.
     */
    void confirm();

    @NotNull LiveData urlError();

    @NotNull LiveData keyboardVisible();

    @NotNull LiveData suggestionsVisible();

    @NotNull LiveData hint();

    @NotNull LiveData selection();

    @NotNull MutableLiveData proEnabled();

    @NotNull MutableLiveData scrollUndersized();

    @NotNull MutableLiveData autoSuggestEnabled();

    @NotNull MutableLiveData undoActive();

    @NotNull MutableLiveData dialogBinding();

    void dismiss();

    void clear();
}
