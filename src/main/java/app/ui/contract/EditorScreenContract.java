package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;
import app.presentation.input.TextInputHost;

/**
 * Screen-facing contract for the editor. Besides these members it also carries everything declared
 * by TextInputHost, so any implementation has to satisfy both.
 */
public interface EditorScreenContract extends TextInputHost {

    @NotNull U_2 typingState();

    @NotNull U_2 formattingState();

    @NotNull U_2 cursorPosition();

    @NotNull Flow2 inputEvents();

    @NotNull O_2 inputEnabled();

    /**
     * The only member here that exposes a typed LiveData, holding the current text as a String.
     */
    @NotNull LiveData<String> text();

    @NotNull U_2 selectedFormat();

    /**
     * The input type arrives as a CharSequence and is marked NotNull.
     */
    void selectInputType(@NotNull CharSequence inputType);

    void dismissInlineComposer();

    void dismissOverflowMenu();

    void onCloseButtonClick();

    void confirm();

    void cancel();

    void clearInput();
}
