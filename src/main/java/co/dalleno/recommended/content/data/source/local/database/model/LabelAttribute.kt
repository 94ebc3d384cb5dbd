/*
 * Holds a content label's title text and image URL for local storage.
 */
package co.dalleno.recommended.content.data.source.local.database.model

import androidx.annotation.Keep

@Keep
data class LabelAttribute(
    val labelTitle: String,
    val labelImageUrl: String,
) {
    companion object {}
}
