package app.usecase

import app.data.TermsApi

class UserSortQuery(private val userRepository: TermsApi) : CompletableUseCase<UserSortQuery.Param> {

    override fun invoke(param: Any?): Jy.b_2 {
        return execute((param as Param))
    }

    override fun execute(param: Param): Jy.b_2 {
        return userRepository.submitTermsAgreement(param.userId, param.sort, param.initial)
    }

    data class Param(val userId: String, val sort: String?, val initial: Boolean)

}
