/*
 * Calls MemberRepository's deleteMember as a completable use case; invoke with Unit simply
 * delegates to execute.
 */
package app.usecase

import app.data.MemberRepository

class LoginStateUseCase2(private val loginRepository: MemberRepository) : CompletableUseCase<Unit> {

    override operator fun invoke(params: Unit) = execute(params)

    override fun execute(param: Unit) = this.loginRepository.deleteMember()

}
