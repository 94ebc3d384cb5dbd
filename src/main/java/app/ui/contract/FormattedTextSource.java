/*
 * Supplies a text block's formatting as plain return values rather than LiveData, so each call
 * yields a snapshot.
 */
package app.ui.contract;

import android.text.Spanned;

import org.jetbrains.annotations.NotNull;


public interface FormattedTextSource {

    int textSize();

    boolean isBold();

    boolean isUnderlined();

    boolean isItalic();

    boolean isJustified();

    @NotNull String fontFamily();

    Spanned formattedTitle();

    Spanned formattedBody();

    @NotNull String textFormatName();

    @NotNull String textFormat();

    @NotNull String leftPanelText();

    @NotNull Object switchingCallback();

    int blurIndex();

    int lineSpacing();

    int paragraphSpacing();

    int leftPadding();

    int rightPadding();

    int textColor();

    int backgroundColor();

    @NotNull String blurName();
}
