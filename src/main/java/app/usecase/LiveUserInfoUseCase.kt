package app.usecase

import app.data.MemberRepository
import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables.combineLatest as combine
import show.grip.domain.model.PutInCart

/**
 * 라이브 사용자 정보 사용 케이스
 */
class LiveUserInfoUseCase(
    val liveRepository: UserRepository,
    val userRepository: MemberRepository
) : ObservableUseCase<String, PutInCart> {
    /**
     * The live's put-in-cart events are emitted only while a member is signed in; other combined
     * pairs are dropped.
     */
    override fun execute(liveId: String): Flowable<PutInCart> =
        combine(
            liveRepository.fetchUserSetting(liveId),
            userRepository.observeMemberSession()
        )
            .filter { (_, signedIn) -> signedIn }
            .map { (putInCart, _) -> putInCart }
}
