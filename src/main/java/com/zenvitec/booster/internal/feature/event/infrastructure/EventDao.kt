/*
 * Room DAO over the events table that reads rows oldest first by created_at; every call returns an
 * RxJava type, so each query runs only when subscribed.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface EventDao {

    /**
     * The subquery picks the single oldest row; on an empty table the Maybe completes without a
     * value.
     */
    @Query("SELECT * FROM events WHERE id = (SELECT id FROM events ORDER BY created_at LIMIT 1)")
    fun fetchEvent(): Maybe<EventLocalDto>

    @Query("SELECT * FROM events ORDER BY created_at ASC LIMIT:limit")
    fun fetchEvents(limit: Int): Single<List<EventLocalDto>>

    @Query("SELECT COUNT(*) FROM events")
    fun fetchEventCount(): Single<Int>

    @Insert
    fun insertEvent(eventData: Collection<EventLocalDto>): Completable

    /**
     * Deletes rows strictly earlier than date; a row whose created_at equals date is kept.
     */
    @Query("DELETE FROM events WHERE created_at <:date")
    fun deleteUntil(date: Long): Completable

    @Query("DELETE FROM events WHERE id in (:ids)")
    fun deleteEvents(ids: List<String>): Completable
}
