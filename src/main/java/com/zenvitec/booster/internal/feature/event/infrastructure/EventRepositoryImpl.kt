/*
 * Stores each outgoing event locally, then drains the store one event at a time to the remote
 * source through a single pipeline started at construction. A serialized processor carries bare
 * signals. Each successful local insert and each delivered event pushes one, which wakes the
 * pipeline to fetch, send and delete the next stored event. If the local insert fails, the event
 * is sent directly with no stored copy. Both paths report through the injected success and error
 * handlers.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.di.WelveViaScope
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@WelveViaScope
internal class EventRepositoryImpl(
    private val remoteDataSource: RemoteEventDataSource,
    internal val localDataSource: LocalEventDataSource,
    private val eventProcessorOnNextHandler: (Event) -> Unit = {
        BuzzLog.d(TAG, "Event processing Success $it")
    },
    internal val eventProcessorOnErrorHandler: (Throwable) -> Unit = {
        BuzzLog.e(TAG, "Event processing Fail: $it")
    },
) : EventRepository {
    // Serialized so that signals pushed from the insert callback thread and from the pipeline's
    // own doOnNext can arrive concurrently without breaking the processor's rule of serial
    // emission.
    private val eventSubject = PublishProcessor.create<Unit>()
        .toSerialized()

    init {
        subscribeEventProcessor()
    }

    private fun subscribeEventProcessor(): Disposable {
        // Each buffer window yields one fetch of one stored event, and an empty fetch ends that
        // round with no send. A Failure response becomes an error that is logged. Retry then
        // resubscribes to the processor without bound, so the failed event stays stored for a
        // later round.
        return eventSubject
            .observeOn(Schedulers.io())
            // Runs on every stored event, and at the latest every 10 seconds
            .buffer(10000L, TimeUnit.MILLISECONDS, Schedulers.computation(), 1)
            .flatMapMaybe { localDataSource.fetchEvent() }
            .concatMap { event -> remoteDataSource.insertEvent(event).toFlowable() }
            .flatMapSingle { response ->
                when (response) {
                    is RemoteEventResponse.Success ->
                        localDataSource.deleteEvents(listOf(response.event)).toSingleDefault(response.event)
                    is RemoteEventResponse.DoNotRetry ->
                        localDataSource.deleteEvents(listOf(response.event)).toSingleDefault(response.event)
                    is RemoteEventResponse.Failure -> Single.error<Event>(response.throwable)
                }
            }
            // Move on to the next stored event
            .doOnNext { eventSubject.onNext(Unit) }
            .doOnError { eventProcessorOnErrorHandler(it) }
            .retry()
            .subscribe(eventProcessorOnNextHandler, eventProcessorOnErrorHandler)
    }

    override fun sendEvent(event: Event) {
        localDataSource.insertEvents(listOf(event))
            .subscribeOn(Schedulers.io())
            .subscribe({
                eventSubject.onNext(Unit)
            }, {
                // This is the fallback when local storage fails: the event is sent once directly,
                // and a Failure is rethrown into the error handler.
                remoteDataSource.insertEvent(event).subscribeOn(Schedulers.io()).map { response ->
                    when (response) {
                        is RemoteEventResponse.Success -> response.event
                        is RemoteEventResponse.DoNotRetry -> response.event
                        is RemoteEventResponse.Failure -> throw response.throwable
                    }
                }.subscribe(
                    eventProcessorOnNextHandler
                ) {
                    eventProcessorOnErrorHandler(it)
                }
            })
    }

    companion object {
        private val TAG = EventRepositoryImpl::class.java.simpleName
    }
}
