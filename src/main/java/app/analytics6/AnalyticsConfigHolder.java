/*
 * Mutable holder pairing a non-null AnalyticsConfig with an int version number.
 */
package app.analytics6;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsConfigHolder {
    @NotNull
    public AnalyticsConfig config;
    public int version;
}
