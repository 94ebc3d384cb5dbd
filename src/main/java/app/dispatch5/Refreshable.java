package app.dispatch5;

/**
 * A single refresh action with no arguments and no result.
 */
public interface Refreshable {
    void refresh();
}
