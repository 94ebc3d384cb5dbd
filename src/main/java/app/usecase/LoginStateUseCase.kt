/*
 * Completable use case that ignores its Unit parameter and returns observeMemberAuth from the
 * member repository unchanged.
 */
package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Completable

class LoginStateUseCase(private val loginRepository: MemberRepository) : CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable {
        return loginRepository.observeMemberAuth()
    }
}
