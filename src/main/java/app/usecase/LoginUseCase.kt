/*
 * Passes a user name to the member repository's observeMemberGroup and returns its Single, whose
 * result is typed as Any.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single
import app.data.MemberRepository

class LoginUseCase(private val loginRepository: MemberRepository) :
    SingleUseCase<String, Any> {
    public override fun execute(userName: String): Single<Any> {
        return loginRepository.observeMemberGroup(userName)
    }
}
