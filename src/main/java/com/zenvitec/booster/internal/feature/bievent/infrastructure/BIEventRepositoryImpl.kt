/*
 * Stores each BI event locally, then batches stored events in memory and uploads them, deleting a
 * batch from local storage once its upload succeeds. sendEvent feeds eventSubject only after the
 * local insert completes, and the pipeline started in init drains it for the repository's
 * lifetime.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure

import com.zenvitec.booster.internal.feature.bievent.di.BIEvent
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIScope
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@BoosterBIScope
internal class BIEventRepositoryImpl @Inject constructor(
    private val remoteDataSource: RemoteEventDataSource,
    @BIEvent private val localDataSource: LocalEventDataSource,
) : EventRepository {
    /**
     * Serialized because sendEvent's callbacks may call onNext from several io threads at once.
     */
    private val eventSubject = PublishSubject.create<Event>().toSerialized()

    companion object {
        private const val FLUSH_DEBOUNCE_DELAY_MS: Long = 30000L // 30 seconds
        private const val WINDOW_COUNT = 30
    }

    /**
     * For example, 45 events sent within a few seconds give a batch of 30 at once and the other 15
     * at the next 30 s tick, and duplicates within a batch are dropped before upload.
     */
    init {
        // Flush buffered events every 30 seconds or once 30 events have been collected
        eventSubject
            .observeOn(Schedulers.io())
            .buffer(FLUSH_DEBOUNCE_DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.computation(), WINDOW_COUNT)
            .map { it.toList() }
            .filter { it.isNotEmpty() }
            .map { it.distinct() }
            .flatMapCompletable { flushEvents(it) }
            .subscribe({ }, { })
    }

    /**
     * A failed local insert is ignored, and that event is never queued for upload.
     */
    override fun sendEvent(event: Event) {
        localDataSource.insertEvents(listOf(event))
            .subscribeOn(Schedulers.io())
            .subscribe(
                { eventSubject.onNext(event) },
                { },
            )
    }

    /**
     * Errors become completion so a failed upload or delete cannot end the init pipeline, and the
     * batch then stays in local storage.
     */
    private fun flushEvents(events: List<Event>): Completable {
        return remoteDataSource.insertEvents(events).ignoreElement()
            .andThen(localDataSource.deleteEvents(events))
            .onErrorResumeNext { Completable.complete() }
    }
}
