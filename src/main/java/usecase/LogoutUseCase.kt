package usecase

import app.data.MemberRepository
import app.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Signs the member out: the member repository's logout (the tokens are cleared and the guest
 * launch that the server returns is cached).
 */
class LogoutUseCase(
    private val userRepository: MemberRepository
) : CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable = userRepository.logoutMember()
}
