/*
 * Carries a consumer's profile: id, name, an optional tag, picture URL and grade name and colour,
 * and a review count.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ConsumerProfileResponse(
    val userId: String,
    val userName: String,
    val userTag: String?,
    val profileUrl: String?,
    val gradeName: String?,
    val gradeColor: String?,
    val reviewCount: Long
) {
    @Suppress("unused")
    constructor(): this("", "", null, null, null, null, 0)
}
