/*
 * Listener contract of fifteen no-argument void callbacks; an implementer must define all fifteen,
 * since none has a default body.
 */
package app.notification.settings;

public interface UiCallbacks {
    void onComplete();
    void onEnabled();
    void onUpdated();
    void onPageChanged();
    void onStarted();
    void onStopped();
    void onCancelled();
    void onRefreshed();
    void onOpened();
    void onClosed();
    void onShown();
    void onHidden();
    void onReset();
    void onChanged();
    void onCleared();
}
