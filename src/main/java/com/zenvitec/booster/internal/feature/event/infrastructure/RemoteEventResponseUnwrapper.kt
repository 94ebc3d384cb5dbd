/*
 * Pulls the Event out of a remote response without touching local storage. Success gives the
 * event, DoNotRetry throws an exception naming it, and Failure rethrows the carried throwable.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event

private object RemoteEventResponseUnwrapper : (RemoteEventResponse) -> Event {
    override fun invoke(response: RemoteEventResponse): Event {
        return when (response) {
            is RemoteEventResponse.Success -> response.event
            is RemoteEventResponse.DoNotRetry -> throw Exception("Rejected by server: ${response.event}")
            is RemoteEventResponse.Failure -> throw response.throwable
        }
    }
}
