package app.analytics3;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Receives event data as a {@link Bundle} together with the event's name.
 */
public interface NamedBundleListener {
    /**
     * Invoked when an event occurs.
     *
     * @param event     The event data.
     * @param eventName The name of the event that occurred.
     */
    void handle(@NonNull Bundle event, @NonNull String eventName);
}
