/*
 * Takes a live id and returns the live repository's getLiveBlock Completable for that id, adding
 * no logic of its own.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.LiveRepository

class GalnoToUseCase(private val galnoToRepository: LiveRepository) :
    CompletableUseCase<String> {
    public override fun execute(liveId: String): Completable {
        return galnoToRepository.getLiveBlock(liveId)
    }
}
