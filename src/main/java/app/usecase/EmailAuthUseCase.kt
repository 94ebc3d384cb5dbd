/*
 * Logs a member in by passing the email and code from EmailAuthParam to the repository.
 */
package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Completable

class EmailAuthUseCase(private val loginRepository: MemberRepository) :
    CompletableUseCase<EmailAuthParam> {

    override fun execute(param: EmailAuthParam): Completable = loginRepository
        .loginMember(param.email, param.code)
}
