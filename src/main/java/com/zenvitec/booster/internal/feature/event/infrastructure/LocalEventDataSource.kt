/*
 * Wraps the event DAO with model conversion. Events are stored and deleted by id, read one at a
 * time or in a capped batch, and pruned by age. Fetching a single event also writes it back with
 * the current time as its fetch time before emitting it.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

internal class LocalEventDataSource(
    private val eventDatabase: EventDatabase,
) {
    companion object {
        const val MAX_EVENTS_COUNT = 300
        /**
         * This is 24 hours in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
         */
        const val EXPIRED_TIME_MILLISECONDS = 24 * 60 * 60 * 1000
    }

    fun insertEvents(events: Collection<Event>): Completable {
        return eventDatabase.eventDao().insertEvent(events.map { it.toLocalDto() })
    }

    fun deleteEvents(events: Collection<Event>): Completable {
        return eventDatabase.eventDao().deleteEvents(events.map { it.id })
    }

    fun deleteExpired(): Completable {
        // Example: at now = 100,000,000 ms, the cutoff passed to the DAO is 13,600,000.
        val expiredAt = System.currentTimeMillis() - EXPIRED_TIME_MILLISECONDS
        return eventDatabase.eventDao().deleteUntil(expiredAt)
    }

    /**
     * Emits the row as it was read, before the fetchedAt update. If the DAO returns no row, the
     * Maybe completes empty and nothing is written.
     */
    fun fetchEvent(): Maybe<Event> {
        return eventDatabase.eventDao().fetchEvent()
            .flatMap { eventDto ->
                eventDatabase.eventDao().insertEvent(
                    listOf(
                        eventDto.copy(
                            fetchedAt = System.currentTimeMillis()
                        )
                    )
                ).andThen(Maybe.just(eventDto))
            }
            .map { it.toModel() }
    }

    fun fetchEvents(): Single<List<Event>> {
        return eventDatabase.eventDao().fetchEvents(MAX_EVENTS_COUNT)
            .flatMap { items ->
                Observable.fromIterable(items)
                    .map { it.toModel() }
                    .toList()
            }
    }

    fun fetchEventCount(): Single<Int> {
        return eventDatabase.eventDao().fetchEventCount()
    }
}
