package app.ui.labels;

public interface TimestampProvider {
    /**
     * Returns the current time in milliseconds.
     */
    long nowMillis();
}
