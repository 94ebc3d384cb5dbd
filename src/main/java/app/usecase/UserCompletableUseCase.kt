/*
 * Calls updateMemberAgreement with no arguments and returns its Completable, so callers see that
 * update's completion or failure.
 */
package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Completable

class UserCompletableUseCase(
    private val userRepository: MemberRepository
): CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable {
        return userRepository.updateMemberAgreement()
    }
}
