package app.shorts.listplay;

/**
 * Receives the last item coming into view and per-item play state changes.
 */
public interface ListPlayCallback {
    void onLastItemVisible();

    void onItemPlayStateChanged(int i, boolean z);
}
