package app.notification.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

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

    /**
     * Held only in memory on this instance; it is never written to prefDataStore.
     */
    var homeTabShownCache = false
}
