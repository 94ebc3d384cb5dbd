/*
 * Manages the messaging token: reads come as a flow from the popup repository, sync and
 * registration run through quiet use cases, and setting the token caches it asynchronously. All
 * four lateinit fields must be assigned before any method is called.
 */
package notification.domain

import app.notification.usecase.NotificationTokenHolder
import app.notification.usecase.PopupRepositoryHolder
import app.notification.usecase.RegisterFirebaseMessagingTokenContinuation
import app.notification.usecase.RegisterFirebaseMessagingTokenQuietly
import app.notification.usecase.SyncFirebaseMessagingTokenQuietly
import app.notification.usecase.SyncFirebaseMessagingTokenQuietlyLambda
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class NotificationToken {
    lateinit var popupRepositoryHolder: PopupRepositoryHolder
    lateinit var registerFirebaseMessagingTokenQuietly: RegisterFirebaseMessagingTokenQuietly
    lateinit var setFirebaseMessagingTokenQuietly: NotificationTokenHolder
    lateinit var syncFirebaseMessagingTokenQuietly: SyncFirebaseMessagingTokenQuietly

    suspend fun syncFirebaseMessagingTokenQuietly() {
        // The use case receives a lambda object built around itself, which it invokes as its own
        // operation.
        syncFirebaseMessagingTokenQuietly.invoke(SyncFirebaseMessagingTokenQuietlyLambda(syncFirebaseMessagingTokenQuietly))
    }

    /**
     * Collectors receive token values from the popup repository's flow, including later updates
     * made by setFirebaseMessagingToken.
     */
    fun getFirebaseMessagingToken(): Flow<String> = popupRepositoryHolder.repository.getTokenFlow()

    /**
     * Sends the token to the backend and the SDKs, retried like the sync.
     */
    suspend fun registerFirebaseMessagingToken(token: String) {
        registerFirebaseMessagingTokenQuietly.invoke(RegisterFirebaseMessagingTokenContinuation(registerFirebaseMessagingTokenQuietly, token))
    }

    /**
     * Fire-and-forget: only caches the token, so getFirebaseMessagingToken collectors see it.
     */
    fun setFirebaseMessagingToken(token: String) {
        // Each call creates a new main-thread scope and returns at once, so the token may not be
        // cached yet when this method returns.
        MainScope().launch {
            SetFirebaseMessagingTokenQuietlyCoroutine(this@NotificationToken, token).invoke()
        }
    }
}
