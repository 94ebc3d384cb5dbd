package app.analytics3;

import android.os.Bundle;

/**
 * Receives event data as a {@link Bundle}.
 */
public interface BundleListener {
    /**
     * Invoked when an event occurs.
     *
     * @param event The event data.
     */
    void handle(Bundle event);
}
