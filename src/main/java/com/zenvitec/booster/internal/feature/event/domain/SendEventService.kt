package com.zenvitec.booster.internal.feature.event.domain

/** Sends one event on behalf of the SendEvent use case. */
internal interface SendEventService {
    fun sendEvent(event: Event)
}
