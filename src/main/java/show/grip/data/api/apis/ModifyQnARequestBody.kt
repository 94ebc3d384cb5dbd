/*
 * Pairs one question with its answer, both required non-null strings.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ModifyQnARequestBody(
    val question: String,
    val answer: String,
)
