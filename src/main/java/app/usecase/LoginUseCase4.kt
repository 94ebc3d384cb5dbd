package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Saves an invite code for the sign-up that follows (the repository keeps it in its invite-code
 * cache).
 */
class LoginUseCase4(
    private val loginRepository: MemberRepository
) : CompletableUseCase<String> {

    override fun execute(param: String): Completable = loginRepository.getMemberProfile(param)
}
