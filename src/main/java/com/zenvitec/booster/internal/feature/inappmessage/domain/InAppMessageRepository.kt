/*
 * Contract the use case depends on for loading a user's messages.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import io.reactivex.Single
internal interface InAppMessageRepository {
    fun fetchInAppMessages(userId: String): Single<List<InAppMessage>>
}
