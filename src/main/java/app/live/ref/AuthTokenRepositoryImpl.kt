/*
 * Wraps a token API and a token store. Exchanging an authorize code or refreshing a token calls
 * the API, then writes the response into the store, then pushes a login flag into a relay that
 * backs the logged-in stream. The response is then mapped to a model. Observing the access token
 * reads only from the store. Validation calls the API and maps its result through ActionFunction.
 */
package app.live.ref

import app.auth.api.ApiService
import app.auth.domain.AuthTokenRepository
import app.auth.token.AuthTokenStore
import app.common2.toBufferedFlowable
import app.datastore.ActionFunction
import live.grip.data.auth.token.model.GripLiveAuthTokenGrantType
import live.grip.data.auth.token.model.response.authtoken.GripLiveAuthTokenResponse
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import reactive.observable.MappedObservable
import reactive.single.MappedSingle
import com.jakewharton.rxrelay3.BehaviorRelay

class AuthTokenRepositoryImpl(
    val tokenApi: ApiService,
    val authTokenPref: AuthTokenStore
) : AuthTokenRepository {
    /**
     * BehaviorRelay replays its latest value to each new subscriber, but it starts empty. Until an
     * exchange or refresh succeeds, isLoggedIn emits nothing.
     */
    val authStateRelay = BehaviorRelay.create<Boolean>()
    override fun isLoggedIn(): Flowable<Boolean> {
        return authStateRelay.toBufferedFlowable()
    }

    override fun observeAccessToken(): MappedObservable<*, *> {
        return authTokenPref.observeAuthToken()
            .map(AuthTokenPrefModelRef.TO_MODEL)
    }

    override fun exchangeAuthorizeCode(authorizeCode: String): MappedSingle<*, *> {
        return tokenApi.exchangeCode(
            "YOUR_CLIENT_ID",
            GripLiveAuthTokenGrantType.AUTHORIZE_CODE.type,
            authorizeCode
        )
            .flatMap { response: GripLiveAuthTokenResponse? ->
                authTokenPref.setAuthToken(response)
                // setAuthToken is called before the relay emits. A subscriber reacting to the new
                // login state therefore runs after the store was asked to save the token.
                Single.just(response)
            }
            .flatMap { response: GripLiveAuthTokenResponse? ->
                authStateRelay.accept(response != null)
                // An RxJava 3 Single cannot emit null, so a response that arrives here makes the
                // relay receive true.
                Single.just(response)
            }
            .map(AuthTokenResponseToModelRef.TO_MODEL)
    }

    /**
     * A failed refresh never reaches the caller as an error. An empty response is returned instead,
     * and neither the stored token nor the relay is updated.
     */
    override fun refreshAccessToken(refreshToken: String): MappedSingle<*, *> {
        return tokenApi.refresh(refreshToken)
            .flatMap { response: GripLiveAuthTokenResponse? ->
                authTokenPref.setAuthToken(response)
                Single.just(response)
            }
            .flatMap { response: GripLiveAuthTokenResponse? ->
                authStateRelay.accept(response != null)
                Single.just(response)
            }
            .onErrorReturnItem(GripLiveAuthTokenResponse())
            .map(AuthTokenResponseModelRef.TO_MODEL)
    }

    /**
     * There is no error handling here, so a failed validate call reaches the caller as an error,
     * unlike refreshAccessToken.
     */
    public override fun validateToken(accessToken: String): MappedSingle<*, *> {
        return tokenApi.validate(accessToken)
            .map(
                ActionFunction(accessToken, 1)
            )
    }
}
