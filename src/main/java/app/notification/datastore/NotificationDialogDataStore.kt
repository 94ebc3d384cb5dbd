/*
 * Persists two Boolean flags deciding whether notification dialogs appear on the My and Home tabs;
 * each is exposed as a flow that reads false when never written and saved through edit.
 */
package app.notification.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

class NotificationDialogDataStore(
    val prefDataStore: DataStore<Preferences>
) {
    /**
     * MyTabに通知のダイアログを出すか
     */
    val showMyTabKey: Lazy<Preferences.Key<Boolean>> = lazy { booleanPreferencesKey("show_my_tab_dialog") }

    /**
     * HomeTabに通知のダイアログを出すか
     */
    val showHomeTabKey: Lazy<Preferences.Key<Boolean>> = lazy { booleanPreferencesKey("show_home_tab_dialog") }

    var homeTabShownCache = false

    /**
     * Each getter access builds a new flow object; the DataStore is read only while that flow is
     * being collected.
     */
    val showMyTabDialogFlow: ShowMyTabDialogFlow
        get() = ShowMyTabDialogFlow(prefDataStore.data, this)

    val showHomeTabDialogFlow: ShowHomeTabDialogFlow
        get() = ShowHomeTabDialogFlow(prefDataStore.data, this)

    /**
     * Each save hands edit a transform built from this store and the flag; edit applies it to a
     * mutable copy and resumes only after the result is persisted.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveShowMyTabDialog(enabled: Boolean) {
        prefDataStore.edit(EditShowMyTabDialogCoroutine(this, enabled, null) as suspend (MutablePreferences) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun saveShowHomeTabDialog(enabled: Boolean) {
        prefDataStore.edit(EditShowHomeTabDialogCoroutine(this, enabled, null) as suspend (MutablePreferences) -> Unit)
    }
}
