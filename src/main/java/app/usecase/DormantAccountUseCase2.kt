package app.usecase

import app.data.LinkApi
import app.model7.DormantAccountVerifyAuth
import io.reactivex.rxjava3.core.Single

class DormantAccountUseCase2(
    private val dormantAccountRepository: LinkApi
) {
    /** Checks the code the user entered; the answer carries the page that restores the account. */
    operator fun invoke(userId: String, authType: String, code: String): Single<DormantAccountVerifyAuth> =
        dormantAccountRepository.fetchLinkWithTarget(userId, authType, code)
}
