package app.shorts.listplay;

/**
 * Receives list-load completion and per-item play state changes.
 */
public interface ListPlayCallback {
    void onLoadFinished();

    void onItemPlayStateChanged(int i, boolean z);
}
