/*
 * Keeps one Boolean preference per CommonSettingKey, read as a per-key flow and written with edit;
 * both directions find the Preferences key by the constant's name.
 */
package app.notification.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.notification.CommonSettingKey

class NotificationCommonSettingsDataStore(
    val prefDataStore: DataStore<Preferences>
) {
    /**
     * Each key is named after its constant and indexed by that name, so a constant named X maps to
     * key "X"; the map is built once, on first use.
     */
    val keys: Lazy<Map<String, Preferences.Key<Boolean>>> = lazy {
        CommonSettingKey.values().map {
            booleanPreferencesKey(it.name)
        }.associateBy { it.name }
    }

    /**
     * 通知Key（共通）から値を取得する
     */
    fun getValue(type: CommonSettingKey): CommonSettingsFlow = CommonSettingsFlow(prefDataStore.data, this, type)

    /**
     * Returns the Preferences snapshot that edit committed after setting the flag.
     */
    suspend fun setValue(boolean: Boolean, type: CommonSettingKey): Preferences =
        prefDataStore.edit {
            it[keys.value.getValue(type.name)] = boolean
        }
}
