package app.notification.marketing;

/**
 * Implemented by anything that can reload its content.
 */
public interface Refreshable {
    void refresh();
}
