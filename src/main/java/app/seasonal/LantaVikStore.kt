/*
 * Maps each incoming LantaVikData to a LantaVikEntity, copying its sequence, url and start and end
 * timestamps, then stores all of them through a single dao.insert call.
 */
package app.seasonal

import app.data.dao.LantaVikDao

import java.util.ArrayList

import org.jetbrains.annotations.NotNull

import show.grip.data.database.entities.LantaVikEntity

import seasonal.LantaVikData

class LantaVikStore(@NotNull val dao: LantaVikDao) : LantaVikSink {

    override fun saveWelreZa(@NotNull welreZa: ArrayList<LantaVikData>) {
        // Presized to the input size.
        val list = ArrayList<LantaVikEntity>(welreZa.size)
        for (logo in welreZa) {
            // The id keeps its default value
            val entity = LantaVikEntity(
                logoSeq = logo.sequence,
                imageUrl = logo.url,
                startAt = logo.startTimestamp,
                endAt = logo.endTimestamp
            )
            list.add(entity)
        }
        val entities = list.toTypedArray()
        // The array is spread into one vararg call; an empty welreZa still reaches insert, with no
        // entities.
        dao.insert(*entities)
    }
}
