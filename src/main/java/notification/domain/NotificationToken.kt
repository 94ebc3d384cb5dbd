package notification.domain

import app.notification.usecase.NotificationTokenHolder
import app.notification.usecase.PopupRepositoryHolder
import app.notification.usecase.RegisterFirebaseMessagingTokenQuietly
import app.notification.usecase.SyncFirebaseMessagingTokenQuietly
import app.notification.usecase.SyncFirebaseMessagingTokenQuietlyLambda

/**
 * Every lateinit field must be injected before syncFirebaseMessagingTokenQuietly runs, or it
 * throws.
 */
class NotificationToken {
    lateinit var popupRepositoryHolder: PopupRepositoryHolder
    lateinit var registerFirebaseMessagingTokenQuietly: RegisterFirebaseMessagingTokenQuietly
    lateinit var setFirebaseMessagingTokenQuietly: NotificationTokenHolder
    lateinit var syncFirebaseMessagingTokenQuietly: SyncFirebaseMessagingTokenQuietly

    /**
     * The sync use case is passed a lambda built from itself, so it both runs and supplies the
     * work.
     */
    suspend fun syncFirebaseMessagingTokenQuietly() {
        syncFirebaseMessagingTokenQuietly.invoke(SyncFirebaseMessagingTokenQuietlyLambda(syncFirebaseMessagingTokenQuietly))
    }
}
