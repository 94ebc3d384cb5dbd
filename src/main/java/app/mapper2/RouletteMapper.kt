/*
 * Builds a RouletteEntity for a live from the luckyRoulette part of a LiveResponse, keyed by the
 * live's id. map delegates to the companion toRouletteEntity, so both give identical results.
 */
package app.mapper2

import app.convert.Mapper
import app.convert.readInt
import app.convert.readLong
import show.grip.data.api.responses.LiveResponse
import show.grip.data.database.entities.RouletteEntity

class RouletteMapper : Mapper<LiveResponse, RouletteEntity> {
    override fun map(from: LiveResponse): RouletteEntity {
        return toRouletteEntity(from)
    }

    companion object {
        /**
         * A row is produced even when luckyRoulette is null. eventId then falls back to a
         * constant, and each count or duration reaches readInt or readLong as a nullable value
         * through the safe call.
         */
        fun toRouletteEntity(from: LiveResponse): RouletteEntity {
            return RouletteEntity(
                liveId = from.liveId,
                eventId = from.luckyRoulette?.eventId ?: "",
                usedTicket = from.luckyRoulette?.usedTicket.readInt(),
                remainTicket = from.luckyRoulette?.remainTicket.readInt(),
                remainDuration = from.luckyRoulette?.remainDuration.readLong(),
                maxTicket = from.luckyRoulette?.maxTicket.readInt(),
                issuedTicket = from.luckyRoulette?.issuedTicket.readInt(),
                baseDuration = from.luckyRoulette?.baseDuration.readLong()

            )
        }
    }

}
