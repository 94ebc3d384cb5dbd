/*
 * Sends each changed preference key, null included, into the producer's channel.
 */
package app.settings

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

class PreferenceChangeListener(val store: ProducerScope<String?>) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, str: String?) {
        // trySend never suspends; a full or closed channel drops the key.
        store.trySend(str)
    }
}
