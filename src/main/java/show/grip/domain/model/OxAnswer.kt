/*
 * Pairs an answer string with its count as a plain value.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class OxAnswer(
    val answer: String,
    val count: Int
)
