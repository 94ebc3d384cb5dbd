/*
 * Pairs a question with its answer; both default to empty strings.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class GripperFaqItemResponse(
    val question: String = "",
    val answer: String = ""
)
