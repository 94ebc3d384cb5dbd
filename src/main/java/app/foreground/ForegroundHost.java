/*
 * Adds no members; it joins SettingsRenderers and EventStore into one type.
 */
package app.foreground;

public interface ForegroundHost extends SettingsRenderers, EventStore {
}
