/*
 * Declares how analytics are sent: plain events, user events and screen events, each with a
 * parameter map, plus setting a user property from an id and a second string.
 */
package app.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsEventSender {
    public void sendEvent(@NotNull String eventName, Map<String, ? extends Object> params);

    public void sendUserEvent(@NotNull String eventName, Map<String, ? extends Object> params);

    public void sendScreenEvent(@NotNull String screenName, Map<String, ? extends Object> params);

    public void setUserProperty(@NotNull String id, String screenName);
}
