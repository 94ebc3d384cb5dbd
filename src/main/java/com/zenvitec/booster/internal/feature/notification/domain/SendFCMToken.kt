/*
 * Use case that passes a token and user id to FCMService.sendToken, returning its Completable
 * unchanged.
 */
package com.zenvitec.booster.internal.feature.notification.domain

import io.reactivex.Completable

internal class SendFCMToken(private val fcmService: FCMService) {
    operator fun invoke(token: String, userId: String): Completable {
        return fcmService.sendToken(token, userId)
    }
}
