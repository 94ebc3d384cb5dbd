/*
 * Declares dialog outcome callbacks: confirm, cancel, dismiss, and opening a Uri.
 */
package profile.edit.dialog;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface DialogCallbacks {
    void onConfirm();
    void onCancel();
    void onDismiss();
    void onOpenUrl(@NotNull Uri url);
}
