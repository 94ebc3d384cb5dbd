/*
 * Submits a terms agreement using Param's three fields, in order: userId, sort, initial.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.TermsApi

class UserSortQuery(private val userRepository: TermsApi) : CompletableUseCase<UserSortQuery.Param> {

    override fun execute(param: Param): Completable {
        return userRepository.submitTermsAgreement(param.userId, param.sort, param.initial)
    }

    /**
     * sort may be null and reaches submitTermsAgreement as null.
     */
    data class Param(val userId: String, val sort: String?, val initial: Boolean)

}
