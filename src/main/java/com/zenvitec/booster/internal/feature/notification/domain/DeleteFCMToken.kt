/*
 * Use case that forwards a user's token deletion to FCMService and returns its Completable
 * unchanged.
 */
package com.zenvitec.booster.internal.feature.notification.domain

import io.reactivex.Completable

internal class DeleteFCMToken(private val fcmService: FCMService) {
    operator fun invoke(userId: String): Completable {
        return fcmService.deleteToken(userId)
    }
}
