package app.usecase

import app.data.MemberRepository
import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable

class FollowUserUseCase2(
    private val userRepository: MemberRepository,
    private val contentRepository: SubscriptionApi
) : CompletableUseCase<FollowUserUseCase2.Param> {

    override fun execute(param: Param): Completable {
        return userRepository
            .fetchMemberToken()
            .firstOrError()
            .map {
                val id = it.userId
                if (param.initial) {
                    FollowAction.FOLLOW
                } else {
                    if (param.targetUserId == id) FollowAction.UNFOLLOW_MYSELF else FollowAction.UNFOLLOW_OTHER
                }
            }
            .flatMapCompletable { action ->
                contentRepository.updateFollow(
                    param.targetUserId,
                    action
                )
            }
    }

    data class Param(val targetUserId: String, val initial: Boolean)
}
