package com.zenvitec.booster.internal.feature.event.infrastructure

import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l_2
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface EventDao {

    /**
     * Returns only the single oldest event by created_at.
     */
    @Query("SELECT * FROM events WHERE id = (SELECT id FROM events ORDER BY created_at LIMIT 1)")
    fun fetchEvent(): l_2<EventLocalDto>

    /**
     * Oldest first, so a batch of size limit always takes the earliest events.
     */
    @Query("SELECT * FROM events ORDER BY created_at ASC LIMIT:limit")
    fun fetchEvents(limit: Int): A_2<List<EventLocalDto>>

    @Query("SELECT COUNT(*) FROM events")
    fun fetchEventCount(): A_2<Int>

    @Insert
    fun insertEvent(eventData: Collection<EventLocalDto>): b_2

    /**
     * Strictly older than date; an event created exactly at date is kept.
     */
    @Query("DELETE FROM events WHERE created_at <:date")
    fun deleteUntil(date: Long): b_2

    /**
     * An empty ids list deletes nothing.
     */
    @Query("DELETE FROM events WHERE id in (:ids)")
    fun deleteEvents(ids: List<String>): b_2
}
