/*
 * Returns every stored splash converted to its domain form, in repository order.
 */
package splash.usecase

import app.splash.repository.SplashRepository
import splash.SplashDomain
import splash.of

class GetSplashList(
    private val repository: SplashRepository,
) {
    suspend operator fun invoke(): List<SplashDomain> {
        return repository.getAll().map { SplashDomain.of(it) }
    }
}
