/*
 * Holds one shared settings config, built by Settings.Defaults.create() when the class loads.
 */
package app.config4;

public final class LogConfig {
    public static final settings.Settings.Config defaultSettings = settings.Settings.Defaults.create();
}
