// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves (see README): the
// Kakao user API. No Kakao server or KakaoTalk app is reachable here, so the user is never signed
// in: every sign-in and user request answers a ClientError, and signing out or unlinking answers
// success (there is nothing to sign out of).
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms

class UserApiClient private constructor() {

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        callback(null, ClientError(ClientErrorCause.NotSupported, "KakaoTalk is not installed"))
    }

    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        callback(null, ClientError(ClientErrorCause.NotSupported, "Kakao sign-in is not available"))
    }

    fun me(callback: (User?, Throwable?) -> Unit) {
        callback(null, ClientError(ClientErrorCause.TokenNotFound, "not signed in with Kakao"))
    }

    fun serviceTerms(callback: (UserServiceTerms?, Throwable?) -> Unit) {
        callback(null, ClientError(ClientErrorCause.TokenNotFound, "not signed in with Kakao"))
    }

    fun logout(callback: (Throwable?) -> Unit) {
        callback(null)
    }

    fun unlink(callback: (Throwable?) -> Unit) {
        callback(null)
    }

    companion object {
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
