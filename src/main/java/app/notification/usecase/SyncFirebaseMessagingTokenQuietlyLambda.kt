package app.notification.usecase

/**
 * The work that SyncFirebaseMessagingTokenQuietly retries: one sync of the Firebase token
 * through the use case's repository.
 */
class SyncFirebaseMessagingTokenQuietlyLambda(
    private val useCase: SyncFirebaseMessagingTokenQuietly
) : suspend () -> Unit {

    override suspend fun invoke() {
        useCase.notificationTokenRepository.syncFirebaseMessagingToken()
    }
}
