/*
 * Compose-stable value holding one FAQ entry as a question with its answer.
 */
package app.info

import androidx.compose.runtime.Stable

@Stable
data class InfoFaqItemModel(
    val question : String,
    val answer : String,
)
