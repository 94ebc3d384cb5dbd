/*
 * Sends a user's push token to WelveViaApi and removes it there, adding the injected app key to
 * both calls.
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure

import com.zenvitec.booster.internal.feature.notification.domain.FCMService
import com.zenvitec.booster.internal.library.network.WelveViaApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Completable

internal class FCMServiceImpl(
    private val welveViaApi: WelveViaApi,
    @AppKey private val appKey: String
) : FCMService {

    override fun sendToken(token: String, userId: String): Completable {
        val pushTokenDto = FCMTokenDto(token)
        return welveViaApi.sendToken(pushTokenDto, userId, appKey)
    }

    override fun deleteToken(userId: String): Completable {
        // On error, deletion resubscribes up to three more times before the Completable fails.
        // Sending the token has no retry.
        return welveViaApi.deleteToken(userId, appKey)
            .retry(3)
    }
}
