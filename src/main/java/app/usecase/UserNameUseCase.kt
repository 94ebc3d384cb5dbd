/*
 * Ignores its Unit parameter and returns the member repository's observeMemberUserId Flowable of
 * strings.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.MemberRepository

class UserNameUseCase(private val userRepository: MemberRepository) :
    ObservableUseCase<Unit, String> {
    override fun execute(param: Unit): Flowable<String> {
        return userRepository.observeMemberUserId()
    }
}
