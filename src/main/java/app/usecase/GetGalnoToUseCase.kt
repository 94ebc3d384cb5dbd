/*
 * Wraps the live repository's observeLiveNoticeList as a parameterless SingleUseCase and returns
 * its Single unchanged.
 */
package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Single

class GetGalnoToUseCase(
    private val galnoToRepository: LiveRepository
) : SingleUseCase<Unit, Any> {
    override fun execute(param: Unit): Single<Any> {
        return galnoToRepository.observeLiveNoticeList()
    }
}
