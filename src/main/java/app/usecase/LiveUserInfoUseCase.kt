package app.usecase

import app.data.MemberRepository
import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * 라이브 사용자 정보 사용 케이스
 */
class LiveUserInfoUseCase(
    val liveRepository: UserRepository,
    val userRepository: MemberRepository
) : ObservableUseCase<String, Identity> {
    /**
     * User info is emitted only while the live state is activated; other combined pairs are
     * dropped.
     */
    override fun execute(liveId: String): Flowable<Identity> =
        combine(
            liveRepository.fetchUserSetting(liveId),
            userRepository.observeMemberSession()
        )
            .filter { (liveState, _) -> liveState.isActivated }
            .map { (_, userInfo) -> userInfo }
}
