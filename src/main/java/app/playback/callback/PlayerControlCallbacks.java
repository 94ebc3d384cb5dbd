/*
 * Callbacks a player control raises for cancel, dismiss, retry and progress updates.
 */
package app.playback.callback;

public interface PlayerControlCallbacks {
    void onCancel();

    void onDismiss();

    void onRetry();

    void setProgress(int pct);
}
