/*
 * Signs a member up by handing the birth, gender and privacy-detail agreement from Param to the
 * repository in that order, and returns the repository's Completable without change.
 */
package app.usecase

import app.data.MemberRepository
import co.dalleno.common.type.Gender
import io.reactivex.rxjava3.core.Completable

class SignUpUseCase(private val loginRepository: MemberRepository) :
    CompletableUseCase<SignUpUseCase.Param> {

    data class Param(
        val birth: String,
        val gender: Gender,
        val isPrivacyDetailAgreed: Boolean
    )

    override fun execute(param: Param): Completable = loginRepository.signUpMember(
        param.birth,
        param.gender,
        param.isPrivacyDetailAgreed
    )
}
