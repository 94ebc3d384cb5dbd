package app.seasonal

import app.data.dao.LantaVikDao

import collections.CollectionUtils

import java.util.ArrayList

import org.jetbrains.annotations.NotNull

import show.grip.data.database.entities.LantaVikEntity

import seasonal.LantaVikData

class LantaVikStore(@NotNull val dao: LantaVikDao) : LantaVikSink {

    override fun saveWelreZa(@NotNull welreZa: ArrayList<LantaVikData>) {
        // Presized to the input size, or to 10 when the size cannot be read.
        val list = ArrayList<LantaVikEntity>(CollectionUtils.collectionSizeOrDefault(welreZa, 10))
        for (logo in welreZa) {
            // The id keeps its default value
            val entity = LantaVikEntity(
                sequence = logo.sequence,
                logoUrl = logo.url,
                startTimestamp = logo.startTimestamp,
                endTimestamp = logo.endTimestamp
            )
            list.add(entity)
        }
        val entities = list.toTypedArray()
        // All logos go in one insert call; an empty input passes an empty array.
        dao.insert(*entities)
    }
}
