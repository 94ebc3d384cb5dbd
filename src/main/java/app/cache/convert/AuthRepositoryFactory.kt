/*
 * Builds a TokenAuthenticator from the API service and the token store through a companion
 * function that Java calls as a static method.
 */
package app.cache.convert

import app.api.ApiService
import app.auth.token.AuthTokenStore
import auth.AuthModule
import auth.authenticator.TokenAuthenticator
import javax.inject.Provider
class AuthRepositoryFactory : Provider {
    companion object {
        /** 모듈 인스턴스와 토큰 저장소, API 로 TokenAuthenticator 를 생성. */
        @JvmStatic
        fun createTokenAuthenticator(module: AuthModule, authTokenPref: AuthTokenStore, api: ApiService): TokenAuthenticator =
            TokenAuthenticator(api, authTokenPref)
    }
}
