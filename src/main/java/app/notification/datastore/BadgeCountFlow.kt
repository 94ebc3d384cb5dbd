/*
 * Flow of badge counts: each collect subscribes anew to the upstream Preferences flow through a
 * BadgeCountCollector, so every snapshot emits one count.
 */
package app.notification.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BadgeCountFlow(
    val upstream: Flow<Preferences>,
    val store: NotificationBadgeCountDataStore
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(BadgeCountCollector(collector, store))
    }
}
