package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * 진행중인 라이브 목록을 가져온다
 */
class LiveListUseCase2(private val liveRepository: UserRepository) :
    ObservableUseCase<Unit, Any> {

    override fun execute(param: Unit): Flowable<Any> =
        liveRepository.observeUserList()
}
