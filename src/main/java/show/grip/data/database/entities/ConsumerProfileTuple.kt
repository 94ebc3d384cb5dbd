/*
 * Holds a user's profile summary: name, optional tag, profile URL and grade name and color, plus
 * review count.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ConsumerProfileTuple(
    val userId: String,
    val userName: String,
    val userTag: String?,
    val profileUrl: String?,
    val reviewCount: Long,
    val gradeName:String?,
    val gradeColor:String?
)
