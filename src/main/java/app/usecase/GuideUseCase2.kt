package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Single

/**
 * Whether the live type guide should still be shown (true until it has been opened once).
 */
class GuideUseCase2(
    private val guideRepository: MainRepository
) : SingleUseCase<Unit, Any> {

    override fun execute(param: Unit): Single<Any> =
        guideRepository.fetchHomeUser().firstOrError()
}
