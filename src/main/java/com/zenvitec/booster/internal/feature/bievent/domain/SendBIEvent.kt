/*
 * Hands each event it is invoked with to the repository bound under the BIEvent qualifier, adding
 * no logic of its own.
 */
package com.zenvitec.booster.internal.feature.bievent.domain

import com.zenvitec.booster.internal.feature.bievent.di.BIEvent
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import javax.inject.Inject

internal class SendBIEvent @Inject constructor(
    @BIEvent private val eventRepository: EventRepository,
) {
    operator fun invoke(event: Event) {
        eventRepository.sendEvent(event)
    }
}
