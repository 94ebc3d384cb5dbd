/*
 * Calls the terms API's updateTermsState with userId, the nullable sort and the initial flag, in
 * that order, and returns its Completable.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.TermsApi

class UserListUseCase(private val userRepository: TermsApi) : CompletableUseCase<UserListUseCase.Param> {
    override fun execute(param: Param): Completable {
        return userRepository.updateTermsState(
            param.userId, param.sort, param.initial
        )
    }

    /**
     * Only toString is overridden, so equals and hashCode remain the generated ones over all three
     * fields.
     */
    data class Param constructor(
        val userId: String,
        val sort: String?,
        val initial: Boolean
    ) {
        override fun toString(): String = "Param(userId=$userId, sort=$sort, initial=$initial"
    }
}
