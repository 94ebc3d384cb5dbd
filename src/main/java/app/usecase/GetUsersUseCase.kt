/*
 * An observable use case that passes Param's targetUserId and nullable sort to
 * TermsApi.observeTermsText; a null sort goes through unchanged.
 */
package app.usecase

import app.data.TermsApi
import io.reactivex.rxjava3.core.Flowable

class GetUsersUseCase2(private val usersRepository: TermsApi) :
    ObservableUseCase<GetUsersUseCase2.Param, Any> {

    override fun execute(param: Param): Flowable<Any> =
        usersRepository.observeTermsText(param.targetUserId, param.sort)

    data class Param(val targetUserId: String, val sort: String?)
}
