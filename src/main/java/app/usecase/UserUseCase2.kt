/*
 * Ignores the Unit param and returns the Completable from updateMemberMarketing unchanged.
 */
package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Completable

class UserUseCase2(
    private val userRepository: MemberRepository
) : CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable = userRepository.updateMemberMarketing()
}
