package com.zenvitec.booster.internal.feature.event.infrastructure

/** A Room database that stores events not yet sent. */
internal interface EventDatabase {
    fun eventDao(): EventDao
}
