/*
 * Clears the live cache through the repository as a Completable; the Unit parameter carries
 * nothing.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable

import app.data.LiveRepository

class GalnoToUseCase6(private val galnoToRepository: LiveRepository) : CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable {
        return galnoToRepository.clearLiveCache()
    }
}
