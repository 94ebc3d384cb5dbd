/*
 * Declares the NoOpCallback interface and a constructor that takes a callback and an id.
 */
package app.listeners;

public final class NoOpForwarder {

    public interface NoOpCallback {
    }

    public NoOpForwarder(NoOpCallback noOpCallback, int id) {
    }
}
