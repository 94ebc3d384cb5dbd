/*
 * Wraps recommended product tag strings and converts them to the domain model, passing the list
 * through unchanged.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.RecommendedProductTags

@Keep
data class RecommendedProductTagsResponse(
    val tags: List<String> = listOf(),
){
    fun toDomain(): RecommendedProductTags {
        return RecommendedProductTags(
            tags = tags
        )
    }
}
