/*
 * Mutable holder pairing a retry count and millisecond timestamp with a Tag listener.
 */
package app.model3;

public final class ClipState {
    public interface Tag {
    }

    public int retryCount;
    public long timestampMs;
    public Tag listener;
}
