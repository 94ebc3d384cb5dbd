package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import observe.BindingLifecycle2;

/**
 * Text field contract with state, binding lifecycle and commands.
 */
public interface TextFieldContract {

    @NotNull LiveData<String> text();

    @NotNull U_2 undoAvailable();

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

    @NotNull U_2 urlError();

    @NotNull U_2 keyboardVisible();

    @NotNull U_2 suggestionsVisible();

    @NotNull U_2 hint();

    @NotNull U_2 selection();

    @NotNull O_2 proEnabled();

    @NotNull O_2 scrollUndersized();

    @NotNull O_2 autoSuggestEnabled();

    @NotNull O_2 undoActive();

    @NotNull BindingLifecycle2 dialogBinding();

    void dismiss();

    void clear();
}
