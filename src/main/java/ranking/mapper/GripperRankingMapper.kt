/*
 * Converts a stored gripper ranking entity into the domain GripperRanking, keeping last update
 * time and description and converting each list item with toEntry.
 */
package ranking.mapper

import app.convert.Mapper
import show.grip.data.database.entities.GripperRankingEntity
import show.grip.domain.model.ranking.GripperRanking

class GripperRankingMapper : Mapper<GripperRankingEntity, GripperRanking> {
    override fun map(from: GripperRankingEntity): GripperRanking = toGripperRanking(from)

    companion object {
        // On the companion so callers can convert without an instance; map delegates here.
        fun toGripperRanking(from: GripperRankingEntity): GripperRanking {
            val lastUpdatedTime = from.lastUpdatedTime
            val description = from.description
            val list = from.list.map { it.toEntry() }
            return GripperRanking(lastUpdatedTime, description, list)
        }
    }
}
