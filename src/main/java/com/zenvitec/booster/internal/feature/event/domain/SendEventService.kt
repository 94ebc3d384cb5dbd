package com.zenvitec.booster.internal.feature.event.domain

/** Sends one event on behalf of the SendEvent use case. */
interface SendEventService {
    fun sendEvent(event: Event)
}
