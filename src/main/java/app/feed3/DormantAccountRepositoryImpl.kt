/*
 * Adapts DormantAccountApi to the LinkApi interface. fetchLink requests a dormant-account
 * authentication, and fetchLinkWithTarget verifies it with a code. Any error from the API Single
 * reaches the caller unchanged, because map only transforms a successful value.
 */
package app.feed3

import api.contentqna.DormantAccountApi
import app.data.LinkApi
import app.model7.DormantAccountRequestAuth
import app.model7.DormantAccountVerifyAuth
import io.reactivex.rxjava3.core.Single

/**
 * Both calls map an API response to its domain model with the matching mapper.
 */
class DormantAccountRepositoryImpl(
    private val dormantAccountApi: DormantAccountApi,
) : LinkApi {
    override fun fetchLink(
        userId: String,
        authType: String,
    ): Single<DormantAccountRequestAuth> {
        return dormantAccountApi
            .requestDormantAuth(userId, authType)
            .map(DormantAuthResponseMapper::invoke)
    }

    /**
     * Takes the same user id and auth type as fetchLink, plus the code to check.
     */
    override fun fetchLinkWithTarget(
        userId: String,
        authType: String,
        code: String
    ): Single<DormantAccountVerifyAuth> {
        return dormantAccountApi
            .verifyDormantAuth(userId, authType, code)
            .map(DormantAccountVerifyAuthMapper::invoke)
    }
}
