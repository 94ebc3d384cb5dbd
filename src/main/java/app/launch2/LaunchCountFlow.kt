/*
 * Turns each Preferences snapshot from upstream into the launch count stored under the store's
 * key, giving a Flow of Long.
 */
package app.launch2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class LaunchCountFlow(
    val upstream: Flow<Preferences>,
    val store: LaunchCountStore,
) : Flow<Long> {

    /**
     * Each collection collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        // A launch count that was never stored reads as 0.
        upstream.map { preferences ->
            preferences[store.launchCount.value] ?: 0L
        }.collect(collector)
    }

}
