/*
 * Forwards the invitation code to observeMemberCode and returns its Single, typed Any, with no
 * mapping or checks here.
 */
package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Single

class InvitationCodeUseCase(
        private val loginRepository: MemberRepository
) : SingleUseCase<String, Any> {

    override fun execute(invitationCode: String): Single<Any> = loginRepository.observeMemberCode(invitationCode)
}

//// EOF
