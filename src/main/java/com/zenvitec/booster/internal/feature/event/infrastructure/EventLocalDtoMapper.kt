/*
 * Converts a locally stored event record into a domain Event through its toModel conversion, and
 * may yield null.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event

private object EventLocalDtoMapper : (EventLocalDto) -> Event? {
    override fun invoke(dto: EventLocalDto): Event? {
        return dto.toModel()
    }
}
