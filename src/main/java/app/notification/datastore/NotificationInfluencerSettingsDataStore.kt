/*
 * Keeps one Boolean preference per DeviceKey, read as a per-key flow and written with edit; both
 * directions find the Preferences key by the constant's name.
 */
package app.notification.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.notification.DeviceKey

class NotificationInfluencerSettingsDataStore(
    val prefDataStore: DataStore<Preferences>
) {
    /**
     * Each key is named after its constant and indexed by that name, so a constant named X maps to
     * key "X"; the map is built once, on first use.
     */
    val keys: Lazy<Map<String, Preferences.Key<Boolean>>> = lazy {
        DeviceKey.values().map {
            booleanPreferencesKey(it.name)
        }.associateBy { it.name }
    }

    /**
     * 通知流し（影響元）から有効／無効の値を取得する
     */
    fun getValue(type: DeviceKey): InfluencerSettingsFlow = InfluencerSettingsFlow(prefDataStore.data, this, type)

    /**
     * Returns the Preferences snapshot that edit committed after setting the flag.
     */
    suspend fun setValue(boolean: Boolean, type: DeviceKey): Preferences =
        prefDataStore.edit {
            it[keys.value.getValue(type.name)] = boolean
        }
}
