/*
 * Extends TextInputHost with editor state exposed as LiveData and commands for choosing an input
 * type, dismissing the composer or menu, confirming, cancelling and clearing.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;
import app.presentation.input.TextInputHost;

public interface EditorScreenContract extends TextInputHost {

    @NotNull LiveData typingState();

    @NotNull LiveData formattingState();

    @NotNull LiveData cursorPosition();

    @NotNull Relay inputEvents();

    /**
     * inputEnabled is MutableLiveData, so callers can write it; the other state members are
     * read-only.
     */
    @NotNull MutableLiveData inputEnabled();

    /**
     * text is typed, so observers get a String without casting.
     */
    @NotNull LiveData<String> text();

    @NotNull LiveData selectedFormat();

    void selectInputType(@NotNull CharSequence inputType);

    void dismissInlineComposer();

    void dismissOverflowMenu();

    void onCloseButtonClick();

    void confirm();

    void cancel();

    void clearInput();
}
