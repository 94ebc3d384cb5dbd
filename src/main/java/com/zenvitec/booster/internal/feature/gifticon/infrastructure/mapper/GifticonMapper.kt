/*
 * Converts server gifticon records into domain Gifticon values. The date string is parsed without
 * a timezone and reformatted for Korean display, and the server's state string selects a State
 * variant.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper

import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.GifticonRemoteDto
import com.zenvitec.booster.internal.library.date.toDateWithoutTimezone
import com.zenvitec.booster.internal.library.date.toKoKRRepresentation

internal class GifticonMapper {

    /**
     * Maps each DTO through toEntity in order, so the result keeps the input's length and order;
     * an empty input gives an empty list.
     */
    fun toEntities(gifticonRemoteDtos: List<GifticonRemoteDto>): List<Gifticon> {
        return gifticonRemoteDtos.map {
            toEntity(it)
        }.toList()
    }

    fun toEntity(dto: GifticonRemoteDto): Gifticon {
        // Only the downloaded state carries an image URL, and a missing URL becomes an empty
        // string, so Published never holds null. State matching is exact and case-sensitive:
        // "Used" falls through to Canceled.
        return Gifticon(
            id = dto.id,
            tagText = dto.tagText,
            title = dto.title,
            date = dto.date
                .toDateWithoutTimezone()
                .toKoKRRepresentation(),
            // Unrecognized states fall back to Canceled
            state = when (dto.state) {
                "idle" -> Gifticon.State.Idle
                "downloaded" -> Gifticon.State.Published(
                    imageUrl = dto.imageUrl ?: ""
                )
                "used" -> Gifticon.State.Used
                "expired" -> Gifticon.State.Expired
                else -> Gifticon.State.Canceled
            }
        )
    }
}
