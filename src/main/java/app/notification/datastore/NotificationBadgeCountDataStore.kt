/*
 * Keeps the notification badge count as a Long in a Preferences DataStore, read as a flow through
 * BadgeCountFlow and written with edit.
 */
package app.notification.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

class NotificationBadgeCountDataStore(
    val prefDataStore: DataStore<Preferences>
) {
    /**
     * Built on first access; BadgeCountCollector reads through this same key.
     */
    val countKey: Lazy<Preferences.Key<Long>> = lazy { longPreferencesKey("badge_count") }

    /**
     * A count never written reads as 0.
     */
    val badgeCountFlow: BadgeCountFlow
        get() = BadgeCountFlow(prefDataStore.data, this)

    @Suppress("UNCHECKED_CAST")
    suspend fun saveBadgeCount(count: Long) {
        // edit applies the transform built from this store and the count to a mutable copy and
        // returns only after the result is persisted.
        prefDataStore.edit(EditBadgeCountCoroutine(this, count, null) as suspend (MutablePreferences) -> Unit)
    }
}
