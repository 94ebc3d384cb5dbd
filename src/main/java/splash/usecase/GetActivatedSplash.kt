/*
 * Returns the first stored splash whose activation window contains the current time, or null if
 * none matches.
 */
package splash.usecase

import app.splash.repository.SplashRepository
import splash.SplashDomain
import splash.of

class GetActivatedSplash(
    private val repository: SplashRepository,
) {

    suspend operator fun invoke(): SplashDomain? {
        return repository
            .getAll()
            .asSequence()
            .map(SplashDomain::of)
            .firstOrNull {
                val currentTimestamp = System.currentTimeMillis()
                it.activatedTimestamp <= currentTimestamp && currentTimestamp <= it.deactivatedTimestamp
            }
    }
}
