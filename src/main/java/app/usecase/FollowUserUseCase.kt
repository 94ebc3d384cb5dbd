package app.usecase

import app.data.MemberRepository
import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable

class FollowUserUseCase2(
    private val userRepository: MemberRepository,
    private val contentRepository: SubscriptionApi
) : CompletableUseCase<FollowUserUseCase2.Param> {

    override fun execute(param: Param): Completable {
        // Own contents are the signed-in user's list, others' the user's list (as UserContentsUseCase
        // reads them back); initial loads from the first page.
        return userRepository
            .observeMemberUserId()
            .firstOrError()
            .flatMapCompletable { id ->
                if (param.targetUserId == id) contentRepository.fetchSubscriptionFlag(param.initial)
                else contentRepository.updateSubscriptionFlag(param.targetUserId, param.initial)
            }
    }

    data class Param(val targetUserId: String, val initial: Boolean)
}
