package app.usecase

import app.data.MemberRepository

class LoginStateUseCase2(private val loginRepository: MemberRepository) : CompletableUseCase<Unit> {

    override operator fun invoke(params: Unit) = buildCompletable(params)

    /**
     * Completion or error comes straight from deleteMember; there are no arguments.
     */
    override fun buildCompletable(param: Unit) = this.loginRepository.deleteMember()

}
