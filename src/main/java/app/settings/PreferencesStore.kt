/*
 * Wraps SharedPreferences with typed reads and writes and a shared stream of changed keys.
 * getValue and setValue choose the storage call from the runtime type of the default or the value;
 * any other type goes through Gson as a JSON string. One listener stays registered while changes
 * has subscribers, and for five seconds after the last one leaves. observeValue filters changes to
 * one key, seeds it with an initial emission, rereads the Boolean and drops repeats.
 */
package app.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

class PreferencesStore(
    val prefs: SharedPreferences,
) {
    val gson = Gson()

    /**
     * If a key holds a different type than defaultValue, the typed getter may throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getValue(defaultValue: T, key: String): T = when (defaultValue) {
        is Int -> prefs.getInt(key, defaultValue)
        is Long -> prefs.getLong(key, defaultValue)
        is Float -> prefs.getFloat(key, defaultValue)
        is Boolean -> prefs.getBoolean(key, defaultValue)
        is String -> prefs.getString(key, defaultValue)
        else -> {
            val json = prefs.getString(key, null)
            if (json != null) {
                // A null Gson result, for example from the JSON text null, falls back to
                // defaultValue.
                gson.fromJson(json, defaultValue::class.java) ?: defaultValue
            } else {
                defaultValue
            }
        }
    } as T

    fun setValue(value: Any, key: String) {
        when (value) {
            is Int -> prefs.edit { putInt(key, value) }
            is Long -> prefs.edit { putLong(key, value) }
            is Float -> prefs.edit { putFloat(key, value) }
            is Boolean -> prefs.edit { putBoolean(key, value) }
            is String -> prefs.edit { putString(key, value) }
            else -> prefs.edit { putString(key, gson.toJson(value)) }
        }
    }

    val changes: SharedFlow<String?> = callbackFlow<String?> {
        val listener = PreferenceChangeListener(this)
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Runs when sharing stops, so no listener stays registered while nobody collects.
        awaitClose {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }.shareIn(
        scope = MainScope(),
        started = SharingStarted.WhileSubscribed(5000),
    )

    /**
     * The onStart emission makes the first read happen at once, before any change occurs.
     */
    fun observeValue(key: String, defaultValue: Boolean): Flow<Boolean> =
        MappedPrefFlow(
            FilteredPrefFlow(changes, key).onStart { emit(key) },
            this,
            key,
            defaultValue,
        )
            .flowOn(Dispatchers.Default)
            .distinctUntilChanged()
}
