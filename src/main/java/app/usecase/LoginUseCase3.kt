/*
 * Looks up a member id from a phone number and code through the repository, exposing only whether
 * the lookup completes or fails.
 */
package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Completable

class LoginUseCase3(private val loginRepository: MemberRepository) :
    CompletableUseCase<LoginUseCase3.Param> {

    data class Param(val phoneNumber: String, val code: String)

    override fun execute(param: Param): Completable = loginRepository
        .findMemberId(param.phoneNumber, param.code)
}
