/*
 * Unpacks an EmailAuthParam into email, code and force and passes them, in that order, to the
 * member repository's verifyMember Completable.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.MemberRepository

class LoginUpdateUseCase(private val loginRepository: MemberRepository) :
    CompletableUseCase<EmailAuthParam> {
    override fun execute(param: EmailAuthParam): Completable {
        return loginRepository.verifyMember(
            param.email, param.code, param.force
        )
    }
}
