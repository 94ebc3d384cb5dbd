/*
 * Keeps an authorization token in private shared preferences named by appKey and reads it back as
 * a header value, with a missing key and a stored empty string both read as no authorization.
 */
package com.zenvitec.booster.internal.library.network.authorization

import android.content.Context

import com.zenvitec.booster.internal.library.network.di.AppKey

internal class AuthorizationTokenManager(val context: Context, @AppKey val appKey: String) {
    companion object {
        private const val AUTHORIZATION_TOKEN = "com.zenvitec.booster.AUTHORIZATION_TOKEN"
    }

    fun getAuthorization(): String {
        val token = context.getSharedPreferences(appKey, Context.MODE_PRIVATE)
            .getString(AUTHORIZATION_TOKEN, "") ?: ""
        // An empty token gives "" rather than "Bearer ", while a stored "abc" gives "Bearer abc".
        return if (token.isEmpty()) {
            ""
        } else "Bearer $token"
    }

    fun setAuthorization(token: String) {
        context.getSharedPreferences(appKey, Context.MODE_PRIVATE)
            .edit()
            .putString(AUTHORIZATION_TOKEN, token)
            .apply()
    }
}
