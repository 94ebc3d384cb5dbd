/*
 * Callback contract for a floating banner, with one method per event; onAction receives an error
 * result and onStateChanged receives a success result.
 */
package app.banner.listener;

import auth3.AuthResult2;

import org.jetbrains.annotations.NotNull;

public interface FloatingBannerListener {
    void onAction(@NotNull AuthResult2.Error error);

    void onBackgroundClicked();

    void onClose();

    void onDismiss();

    void onRetry();

    void onShow();

    void onStateChanged(@NotNull AuthResult2.Success success);
}
