/*
 * Retries a caller-supplied suspend block with a fixed back-off, so failures thrown by the block
 * are logged rather than passed to the caller.
 */
package app.notification.usecase

import app.notification2.TokenRepository
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class RegisterFirebaseMessagingTokenQuietly(val repository: TokenRepository) {

    // Runs the block up to initialAttempt times, logging and waiting retryDelay after each failure.
    suspend operator fun invoke(block: suspend () -> Unit) {
        // The while check pre-decrements from 5, so the body runs at most five times.
        var attempt = initialAttempt
        do {
            // Reset on each pass so a failure from an earlier attempt can't trigger another retry.
            var thrown: Throwable? = null
            runCatching { block() }
                .onFailure { thrown = it }

            // When the block succeeds, thrown stays null and the elvis break ends the loop.
            thrown?.let {
                Timber.tag("RegisterFirebaseMessagingToken").d(it, message = "retryBackOff")
                delay(retryDelay)
            } ?: break
        } while (--attempt > 0)
    }

    companion object {
        /**
         * At most five waits of five seconds each, so up to 25 seconds in total.
         */
        private const val initialAttempt = 5
        private val retryDelay = 5.seconds
    }
}
