/*
 * Exposes a constant defaultValue of 0; loading the class also constructs one instance.
 */
package app.analytics6;

public final class AnalyticsFlags {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new AnalyticsFlags();
    }
}
