/*
 * Packs a deferred call into a no-argument function. kind picks the branch: 0 unregisters a
 * preference change listener from a PreferencesStore, and any other value opens a ContentEntry
 * through the helper's navigator.
 */
package app.settings

import android.content.SharedPreferences
import app.mycontents.MyContentsDialogHelper
import show.grip.domain.model.ContentEntry

// Runs one of two deferred actions, chosen by kind, on the captured values.
class DeferredAction(val kind: Int, val receiver: Any, val argument: Any) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException when receiver and argument do not match the
                // chosen kind.
                val prefsStore = receiver as PreferencesStore
                val listener = argument as SharedPreferences.OnSharedPreferenceChangeListener
                prefsStore.prefs.unregisterOnSharedPreferenceChangeListener(listener)
            }

            else -> {
                val helper = receiver as MyContentsDialogHelper
                val contentEntry = argument as ContentEntry
                helper.viewModel.navigator.openContent(
                    contentEntry.contentId,
                    contentEntry.contentType,
                )
            }
        }
    }
}
