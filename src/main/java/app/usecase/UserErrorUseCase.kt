/*
 * Checks the logged-in flag from the member token stream and fails the returned Completable with
 * an AppException carrying the given message once the flag is false.
 */
package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Completable

class UserErrorUseCase(
    private val userRepository: MemberRepository
) : CompletableUseCase<String> {

    override fun execute(errorMessage: String): Completable {
        val userNo = userRepository.fetchMemberToken()
            // MappingFunction2 kind 28: whether the signed-in user is logged in.
            .map { it.userType.isLoggedIn }
            .distinctUntilChanged()
            .flatMapCompletable { ErrorMessageAction(errorMessage, 0)(it) as Completable }
        return userNo
    }
}
