/*
 * Runs the main repository's home notice request as a Completable, taking no real parameter.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable

import app.data.MainRepository

class GetGuide2(private val guideRepository: MainRepository) : CompletableUseCase<Unit> {
    override fun execute(param: Unit) = guideRepository.getHomeNotice()
}
