/*
 * Extends TextInputHost with keyboard, typing, format, cursor and enabled state, an input-event
 * Relay, and commands to pick an input type, confirm, cancel, close and clear.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;
import app.presentation.input.TextInputHost;

public interface TextInputContract extends TextInputHost {

    @NotNull LiveData keyboardVisible();

    @NotNull LiveData<String> text();

    @NotNull LiveData typingState();

    @NotNull LiveData selectedFormat();

    @NotNull MutableLiveData inputEnabled();

    @NotNull LiveData cursorPosition();

    @NotNull Relay inputEvents();

    void selectInputType(@NotNull CharSequence inputType);

    void confirm();

    void cancel();

    /**
     * setReadOnly is the only command that takes a flag; inputEnabled is a separate writable
     * holder.
     */
    void setReadOnly(boolean readOnly);

    void onCloseButtonClick();

    void clearInput();
}
