/*
 * Converts a Firestore time-deal document into TimeDeal, turning each start and end pair into a
 * TimeDeal.Time. A null timeList gives an empty list.
 */
package app.mapper

import app.convert.Mapper
import app.model7.TimeDeal
import show.grip.data.firestore.entity.TimeDealFirestoreEntity

class TimeDealFirestoreEntityMapper : Mapper<TimeDealFirestoreEntity, TimeDeal> {
    override fun map(from: TimeDealFirestoreEntity): TimeDeal =
        TimeDeal(
            timeList = from.timeList.orEmpty().map { TimeDeal.Time(it.start, it.end) }
        )
}
