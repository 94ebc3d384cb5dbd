/*
 * Sends events through the API client, with the app key and device UUID attached to each call.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.library.network.WelveViaApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import com.zenvitec.booster.internal.library.network.di.BuzzUUID
import io.reactivex.Single

internal class RemoteEventDataSourceImpl(
    private val welveViaApi: WelveViaApi,
    @AppKey private val appKey: String,
    @BuzzUUID private val buzzUuid: String
) : RemoteEventDataSource {

    /**
     * Completion maps to Success and any error maps to Failure, so the returned Single emits only
     * those two cases and does not itself fail.
     */
    override fun insertEvent(event: Event): Single<RemoteEventResponse> {
        return welveViaApi.sendEvent(buzzUuid, event.toBody(), appKey)
            .toSingle { RemoteEventResponse.Success(event) as RemoteEventResponse }
            .onErrorReturn { error ->
                when (error) {
                    else -> RemoteEventResponse.Failure(error)
                }
            }
    }

    /**
     * Unlike the single send, a batch failure surfaces as an error of the Single; on success it
     * emits the input list.
     */
    override fun insertEvents(events: List<Event>): Single<List<Event>> {
        return welveViaApi.sendEvents(buzzUuid, events.toBody(), appKey)
            .toSingle { events }
    }
}
