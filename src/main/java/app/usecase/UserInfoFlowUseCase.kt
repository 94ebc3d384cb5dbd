/*
 * Ignores its Unit parameter and exposes the member repository's fetchMemberToken Flowable, which
 * emits AuthUser values.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.MemberRepository
import app.model7.AuthUser

class UserInfoFlowUseCase(private val userRepository: MemberRepository) : ObservableUseCase<Unit, AuthUser> {
    override fun execute(param: Unit): Flowable<AuthUser> {
        return userRepository.fetchMemberToken()
    }
}
