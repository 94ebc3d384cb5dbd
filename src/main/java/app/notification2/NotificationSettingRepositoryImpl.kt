package app.notification2

import app.notification.datastore.NotificationDialogDataStore
import kotlinx.coroutines.flow.first

class NotificationSettingRepositoryImpl(
    private val dataStore: NotificationDialogDataStore,
) : NotificationPreferences {
    /**
     * Reads and writes the home-tab flag synchronously; saveEnabledAsync writes the same
     * preference through the suspending store call.
     */
    override fun isEnabled(): Boolean = dataStore.isHomeTabShown

    override suspend fun saveEnabledAsync(enabled: Boolean) {
        dataStore.saveShowHomeTabDialog(enabled)
    }

    override fun setEnabled(enabled: Boolean) {
        dataStore.isHomeTabShown = enabled
    }

    /**
     * Despite the name, this takes only the current value of the flow and returns, not a
     * continuous observation.
     */
    override suspend fun observeHomeTabSettings(): Boolean = dataStore.showHomeTabDialogFlow.first()

    override suspend fun observeSettings(): Boolean = dataStore.showMyTabDialogFlow.first()

    override suspend fun saveEnabled(enabled: Boolean) {
        dataStore.saveShowMyTabDialog(enabled)
    }
}
