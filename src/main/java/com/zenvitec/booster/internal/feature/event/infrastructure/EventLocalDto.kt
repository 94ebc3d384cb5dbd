/*
 * Room row for one event with id as primary key; the event's values map is stored as a JSON
 * string, and fetchedAt is a non-null long.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "events")
internal data class EventLocalDto(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "user_id")
    val userId: String?,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "values")
    val values: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    @ColumnInfo(name = "fetched_at")
    val fetchedAt: Long,
)
