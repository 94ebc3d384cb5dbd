/*
 * Passes a visibility flag to the live repository's observeLiveEnabled and returns its Completable
 * without changing it.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.LiveRepository

class SetBooleanUseCase(private val repository: LiveRepository) :
    CompletableUseCase<Boolean> {
    override fun execute(isVisible: Boolean): Completable {
        return repository.observeLiveEnabled(isVisible)
    }
}
