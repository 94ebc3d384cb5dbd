/*
 * Maps each member token emitted by MemberRepository.fetchMemberToken to its userId string.
 */
package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Flowable

class GetUserId(private val userRepository: MemberRepository) : ObservableUseCase<Unit, String> {
    override fun execute(param: Unit): Flowable<String> {
        return userRepository.fetchMemberToken().map { it.userId }
    }
}
