/*
 * Maps each Preferences snapshot to the Boolean stored for one DeviceKey and forwards it to the
 * wrapped collector.
 */
package app.notification.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.notification.DeviceKey
import app.util.BooleanUtils

class InfluencerSettingsCollector(
    val collector: FlowCollector<Boolean>,
    val store: NotificationInfluencerSettingsDataStore,
    val type: DeviceKey,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // getValue would throw for an absent name, but the store's map holds an entry for every
        // DeviceKey constant; an unset preference yields null here.
        val boolean = value[store.keys.value.getValue(type.name)]
        collector.emit(BooleanUtils.orDefault(boolean))
    }
}
