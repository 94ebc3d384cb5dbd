/*
 * Repository implementation backed only by the remote data source; each fetch goes straight to the
 * network call, with no caching or fallback.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessageRepository

internal class InAppMessageRepositoryImpl(private val remoteInAppMessageDataSource: RemoteInAppMessageDataSource) :
    InAppMessageRepository {
    override fun fetchInAppMessages(userId: String): Single<List<InAppMessage>> =
        remoteInAppMessageDataSource.fetchInAppMessages(userId)
}
