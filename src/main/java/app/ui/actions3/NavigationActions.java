/*
 * Callback contract a screen implements for user and page actions: refresh indicator, retry and
 * reload, copying text, messages, dialogs, opening a Uri, follow, submit, share, back and close.
 */
package app.ui.actions3;

import android.net.Uri;

import notice.NoticeForm;

import org.jetbrains.annotations.NotNull;

public interface NavigationActions {
    void setRefreshing(boolean refreshing);

    void onRetry();

    void copyText(@NotNull String text);

    void showMessage(@NotNull String message);

    void onBackPressed();

    void showDialog(@NotNull NoticeForm dialog);

    void onFollow();

    void onClose();

    void openUri(@NotNull Uri uri);

    void onReload();

    void onSubmit();

    void onShare();
}
