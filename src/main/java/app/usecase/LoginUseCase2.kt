/*
 * Returns the repository's Single Long for a phone number and a digit value, which defaults to 6;
 * the repository takes digit first.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single

import app.data.MemberRepository

class LoginUseCase2(
    private val loginRepository: MemberRepository):
    SingleUseCase<LoginUseCase2.Param, Long> {
    override fun execute(param: Param): Single<Long> {
        val (phoneNumber, digit) = param
        return loginRepository.observeMemberCount(digit, phoneNumber)

    }

    data class Param(val phoneNumber: String, val digit: Int = 6)
}
