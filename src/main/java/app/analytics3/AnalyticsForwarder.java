/*
 * Passes each event bundle it receives to Firebase Analytics, unchanged, by logging it through the
 * connector as event "_ae" with origin "clx".
 */
package app.analytics3;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class AnalyticsForwarder implements BundleListener {
    public final @NonNull AnalyticsConnector analytics;

    public AnalyticsForwarder(@NonNull AnalyticsConnector analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void handle(Bundle event) {
        analytics.logEvent("clx", "_ae", event);
    }
}
