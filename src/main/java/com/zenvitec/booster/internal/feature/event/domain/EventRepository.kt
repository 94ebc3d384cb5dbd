package com.zenvitec.booster.internal.feature.event.domain

/** Keeps events and delivers them to the server. */
internal interface EventRepository {
    fun sendEvent(event: Event)
}
