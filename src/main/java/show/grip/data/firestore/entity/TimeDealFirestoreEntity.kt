/*
 * Holds an optional list of start/end Long windows; a missing list stays null.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep

@Keep
data class TimeDealFirestoreEntity(
    val timeList: List<TimeFirestoreEntity>? = null
) {
    @Keep
    data class TimeFirestoreEntity(
        val start: Long = 0,
        val end: Long = 0
    )
}
