/*
 * Invocable use case that hands each event straight to SendEventService.
 */
package com.zenvitec.booster.internal.feature.event.domain

internal class SendEvent(
    private val sendEventService: SendEventService,
) {
    operator fun invoke(event: Event) {
        sendEventService.sendEvent(event)
    }
}
