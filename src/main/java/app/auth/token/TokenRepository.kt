package app.auth.token

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Source of the sign-in tokens: the stored ones, and new ones by authorize code or refresh token.
 */
interface TokenRepository {

    fun tokens(): Observable<SignInResponse>

    fun signIn(authorizeCode: String): Single<SignInResponse>

    fun refresh(refreshToken: String): Single<SignInResponse>
}
