/*
 * Forwards the target user id and optional sort key to fetchTermsText and returns its Flowable,
 * typed Any.
 */
package app.usecase

import app.data.TermsApi
import io.reactivex.rxjava3.core.Flowable

class UserListUseCase2(
        private val usersRepository: TermsApi
): ObservableUseCase<UserListUseCase2.Param, Any> {

    /**
     * sort may be null and is passed on without a default.
     */
    data class Param(
            val targetUserId: String,
            val sort: String?
    )

    override fun execute(param: Param): Flowable<Any> = usersRepository.fetchTermsText(param.targetUserId, param.sort)
}

// EOF
