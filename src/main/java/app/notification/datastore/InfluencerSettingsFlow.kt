/*
 * Each collect subscribes to the upstream Preferences through an InfluencerSettingsCollector, so
 * every snapshot emits this device key's Boolean, even one changing only other keys.
 */
package app.notification.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.notification.DeviceKey

class InfluencerSettingsFlow(
    val upstream: Flow<Preferences>,
    val store: NotificationInfluencerSettingsDataStore,
    val type: DeviceKey,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InfluencerSettingsCollector(collector, store, type))
    }
}
