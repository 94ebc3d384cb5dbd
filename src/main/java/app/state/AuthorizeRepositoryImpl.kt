/*
 * Each of the three authorize calls builds its request from its own arguments, sends it through
 * AuthorizeApi and hands the response to save. save passes the token fields to TokenUpdater and
 * then returns the response's guest flag. prepareEmailAuthorize does not go through save, so it
 * stores nothing.
 */
package app.state

import auth.api.AuthorizeApi
import co.dalleno.auth.data.source.remote.api.request.email.EmailAuthorizeCodeRequest
import co.dalleno.auth.data.source.remote.api.request.email.EmailAuthorizeRequest
import co.dalleno.auth.data.source.remote.api.request.idpw.IdPwAuthorizeRequest
import co.dalleno.auth.data.source.remote.api.request.sns.SnsAuthorizeRequest
import co.dalleno.auth.data.source.remote.api.response.AuthorizeResponse
import tokens.TokenUpdater

/**
 * Asks `authorize/sns`, `authorize/idpw` or `authorize/email` for a token and stores it before answering, so the sign-in that follows
 * (`user/login`) goes out with it.
 */
class AuthorizeRepositoryImpl(
    private val api: AuthorizeApi,
    private val tokenUpdater: TokenUpdater,
) : AuthorizeRepository {

    override suspend fun authorizeSns(android_id: String, access_token: String, sns_type: String): Boolean =
        save(api.authorizeSns(SnsAuthorizeRequest(android_id, access_token, sns_type)))

    override suspend fun authorizeIdPw(android_id: String, id: String, password: String): Boolean =
        save(api.authorizeIdPw(IdPwAuthorizeRequest(android_id, id, password)))

    override suspend fun authorizeEmail(android_id: String, code: String, email: String): Boolean =
        save(api.authorizeEmail(EmailAuthorizeRequest(android_id, code, email)))

    /**
     * Only the response's expiresIn is returned; no token is saved on this step.
     */
    override suspend fun prepareEmailAuthorize(android_id: String, email: String): Long =
        api.prepareEmailAuthorize(EmailAuthorizeCodeRequest(android_id, email)).expiresIn

    /**
     * The token is updated before the guest flag is returned. If the API call throws, save is
     * never reached and TokenUpdater is not called.
     */
    private suspend fun save(response: AuthorizeResponse): Boolean {
        tokenUpdater.update(response.accessToken, response.expiresIn, response.refreshToken, response.tokenType)
        return response.guest
    }
}
