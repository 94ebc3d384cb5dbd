/*
 * Turns a remote event response into a Single. Success and DoNotRetry first delete the event from
 * local storage, then emit the response or an error. Failure rethrows its throwable straight from
 * invoke instead of returning it inside the Single.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import io.reactivex.Single
private class EventDeletionHandler(
    private val repository: EventRepositoryImpl
) : (RemoteEventResponse) -> Single<RemoteEventResponse> {
    override fun invoke(response: RemoteEventResponse): Single<RemoteEventResponse> {
        // A DoNotRetry event is removed from local storage just as a sent one is, yet the chain
        // still ends in an error that names the event.
        return when (response) {
            is RemoteEventResponse.Success -> repository.localDataSource.deleteEvents(listOf(response.event)).toSingle { response }
            is RemoteEventResponse.DoNotRetry -> repository.localDataSource.deleteEvents(listOf(response.event)).andThen(Single.error(Exception("Rejected by server: ${response.event}")))
            is RemoteEventResponse.Failure -> throw response.throwable
        }
    }
}
