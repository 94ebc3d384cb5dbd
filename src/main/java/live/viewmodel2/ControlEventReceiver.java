/*
 * Declares four callbacks: a progress change with a from-user flag, and play, pause and go-live
 * clicks.
 */
package live.viewmodel2;

public interface ControlEventReceiver {
    void onProgressChanged(int progress, boolean fromUser);

    void onPlayClicked();

    void onPauseClicked();

    void onGoLiveClicked();
}
