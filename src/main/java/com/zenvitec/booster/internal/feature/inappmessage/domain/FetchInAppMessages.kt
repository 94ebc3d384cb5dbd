/*
 * Callable use case that passes the user id to the repository and returns its Single unchanged.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import io.reactivex.Single
internal class FetchInAppMessages(private val inAppMessageRepository: InAppMessageRepository) {
    operator fun invoke(userId: String): Single<List<InAppMessage>> =
        inAppMessageRepository.fetchInAppMessages(userId)
}
