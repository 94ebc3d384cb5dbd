/*
 * Adapts a collector of Long so it can receive Preferences snapshots, forwarding the badge count
 * read from each snapshot in upstream order.
 */
package app.notification.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * preferences[key] ?: 0L
 */
class BadgeCountCollector(
    val collector: FlowCollector<Long>,
    val store: NotificationBadgeCountDataStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[store.countKey.value] ?: 0L)
    }
}
