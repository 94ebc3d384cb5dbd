/*
 * SingleUseCase with no input; execute returns the observeHomeStatus result from MainRepository.
 */
package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Single

class GuideList(
    private val guideRepository: MainRepository
) : SingleUseCase<Unit, Any> {
    override fun execute(param: Unit) =
        guideRepository.observeHomeStatus()
}
