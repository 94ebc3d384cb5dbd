/*
 * Groups a short with its owner plus an optional product and optional reservation.
 */
package co.dalleno.shorts.data.source.local.model

import androidx.annotation.Keep

@Keep
data class ShortsRelation(
    val shortsEntity: ShortsEntity,
    val ownerEntity: ShortsOwnerEntity,
    val productEntity: ShortsProductEntity?,
    val reservationEntity: ShortsReservationEntity?,
)
