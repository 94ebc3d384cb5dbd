package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;
import app.presentation.input.TextInputHost;

/**
 * Text input contract that also extends TextInputHost. It shares several member names with
 * EditorScreenContract without extending it.
 */
public interface TextInputContract extends TextInputHost {

    @NotNull U_2 keyboardVisible();

    @NotNull LiveData<String> text();

    @NotNull U_2 typingState();

    @NotNull U_2 selectedFormat();

    @NotNull O_2 inputEnabled();

    @NotNull U_2 cursorPosition();

    @NotNull Flow2 inputEvents();

    void selectInputType(@NotNull CharSequence inputType);

    void confirm();

    void cancel();

    /**
     * Switches the input between read-only and editable.
     */
    void setReadOnly(boolean readOnly);

    void onCloseButtonClick();

    void clearInput();
}
