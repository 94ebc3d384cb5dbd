/*
 * Event record whose id defaults to a random UUID and createdAt to the current epoch milliseconds.
 */
package com.zenvitec.booster.internal.feature.event.domain

import java.util.UUID

internal data class Event(
    val userId: String?,
    val eventName: String,
    val eventValues: Map<String, String>,
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
)
