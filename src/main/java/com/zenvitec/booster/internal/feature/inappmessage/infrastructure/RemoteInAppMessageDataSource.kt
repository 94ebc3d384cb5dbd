/*
 * Calls the API with the injected app key and the user id, then maps the response to domain
 * messages.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import io.reactivex.Single
import io.reactivex.Observable
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.library.network.WelveViaApi
import com.zenvitec.booster.internal.library.network.di.AppKey

internal class RemoteInAppMessageDataSource(
    private val boosterApi: WelveViaApi,
    @AppKey private val appKey: String,
) {
    fun fetchInAppMessages(userId: String): Single<List<InAppMessage>> {
        // Each response item is converted with toModel and collected back into a list in the same
        // order. An empty response gives an empty list, and an API error fails the Single.
        return boosterApi.fetchInAppMessages(
            appKey,
            userId
        )
            .flatMap { response ->
                Observable.fromIterable(response)
                    .map { it.toModel() }
                    .toList()
            }
    }
}
