package app.notification2

/**
 * The enabled flag is a plain property; the dialog flags are read and saved through suspending
 * calls.
 */
interface NotificationPreferences {

    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    suspend fun shouldShowHomeTabDialog(): Boolean

    suspend fun shouldShowMyTabDialog(): Boolean

    suspend fun setPopupShown(enabled: Boolean)

    suspend fun syncPopupState(needPopup: Boolean)
}
