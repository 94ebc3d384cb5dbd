/*
 * Callbacks that a view offers for dismissing itself and for showing either an error or plain
 * text.
 */
package app.dormant;

import org.jetbrains.annotations.NotNull;

public interface AuthMessageView {
    void onDismiss();

    void showError(@NotNull String str);

    void showText(CharSequence charSequence);
}
