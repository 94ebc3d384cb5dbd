/*
 * Holds start and end integers, a published flag and a memo.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class CreateHighlightRequestBody(
    val start: Int,
    val end: Int,
    val published: Boolean,
    val memo: String
)
