package app.usecase

import app.data.LinkApi
import app.model7.DormantAccountRequestAuth
import io.reactivex.rxjava3.core.Single

/**
 * 휴면 계정 사용 케이스
 */
class DormantAccountUseCase(val dormantAccountRepository: LinkApi) {
    /** Asks the server to send a wake-up code to the dormant account by the given auth type. */
    operator fun invoke(userId: String, authType: String): Single<DormantAccountRequestAuth> =
        dormantAccountRepository.fetchLink(userId, authType)
}
