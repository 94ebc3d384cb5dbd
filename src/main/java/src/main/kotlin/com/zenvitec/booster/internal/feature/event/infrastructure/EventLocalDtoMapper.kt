package com.zenvitec.booster.internal.feature.event.infrastructure

/**
 * Result is nullable because toModel may not map every stored record to an event.
 */
private object EventLocalDtoMapper : (EventLocalDto) -> Event? {
    override fun invoke(dto: EventLocalDto): Event? {
        return toModel(dto)
    }
}
