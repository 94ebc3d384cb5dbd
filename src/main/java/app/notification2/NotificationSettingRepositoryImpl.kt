package app.notification2

import app.notification.datastore.NotificationDialogDataStore
import kotlinx.coroutines.flow.first

class NotificationSettingRepositoryImpl(
    private val dataStore: NotificationDialogDataStore,
) : NotificationPreferences {
    /**
     * Reads and writes the in-memory shown flag synchronously; the home-tab and my-tab dialog
     * flags are stored through the suspending store calls.
     */
    override fun isEnabled(): Boolean = dataStore.homeTabShownCache

    override suspend fun setPopupShown(enabled: Boolean) {
        dataStore.saveShowHomeTabDialog(enabled)
    }

    override fun setEnabled(enabled: Boolean) {
        dataStore.homeTabShownCache = enabled
    }

    /**
     * These take only the current value of the flow and return, not a continuous observation.
     */
    override suspend fun shouldShowHomeTabDialog(): Boolean = dataStore.showHomeTabDialogFlow.first()

    override suspend fun shouldShowMyTabDialog(): Boolean = dataStore.showMyTabDialogFlow.first()

    override suspend fun syncPopupState(needPopup: Boolean) {
        dataStore.saveShowMyTabDialog(needPopup)
    }
}
