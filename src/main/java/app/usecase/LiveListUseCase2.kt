package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * 진행중인 라이브 목록을 가져온다
 */
class LiveListUseCase2(private val liveRepository: UserRepository) :
    FlowableUseCase<Unit, Any> {

    override fun buildFlowable(param: Unit): Flowable<out Any> =
        liveRepository.observeUserList()
}
