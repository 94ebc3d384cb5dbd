/*
 * Holds the preferences DataStore with the Long key for the launch count; the key is created on
 * first access.
 */
package app.launch2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

class LaunchCountStore(
    val prefDataStore: DataStore<Preferences>
) {
    val launchCount: Lazy<Preferences.Key<Long>> = lazy { longPreferencesKey("counter") }
}
