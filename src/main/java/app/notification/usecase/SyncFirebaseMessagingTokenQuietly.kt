package app.notification.usecase

import app.notification2.TokenRepository
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class SyncFirebaseMessagingTokenQuietly(val notificationTokenRepository: TokenRepository) {

    suspend operator fun invoke() {
        // Retries syncFirebaseMessagingToken under the same five-attempt, five-second policy as the
        // block overload.
        invoke { notificationTokenRepository.syncFirebaseMessagingToken() }
    }

    // Runs the block up to initialAttempt times, logging and waiting retryDelay after each failure.
    suspend operator fun invoke(block: suspend () -> Unit) {
        // The loop is do-while, so the block runs at least once; attempt counts down to zero,
        // giving at most five runs.
        var attempt = initialAttempt
        do {
            var thrown: Throwable? = null
            runCatching { block() }.onFailure { thrown = it }
            // A failure on the last attempt still waits retryDelay before the loop exits.
            thrown?.let {
                Timber.tag("SyncFirebaseMessagingTokenQuietly").d(it, message = "retryBackOff")
                delay(retryDelay)
            } ?: break
        } while (--attempt > 0)
    }

    companion object {
        private const val initialAttempt = 5
        private val retryDelay = 5.seconds
    }
}
