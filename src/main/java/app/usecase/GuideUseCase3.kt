package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * GuideUseCase3 - 안내 정보 조회를 위한 UseCase
 * <p>
 * MainRepository를 사용하여 안내 정보를 조회합니다.
 */
class GuideUseCase3(
    private val guideRepository: MainRepository
) : ObservableUseCase<Unit, Any> {

    override fun execute(params: Unit): Flowable<Any> {
        // Params are Unit, so every subscription asks the repository for the same stream.
        return guideRepository.fetchHomeToken()
    }
}
