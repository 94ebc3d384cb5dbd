package app.notification.usecase

class RegisterFirebaseMessagingTokenContinuation(
    private val useCase: RegisterFirebaseMessagingTokenQuietly,
    private val token: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Registers the captured token through the use case's repository directly, bypassing the use
        // case's own invoke.
        useCase.repository.registerFirebaseMessagingToken(token)
    }

}
