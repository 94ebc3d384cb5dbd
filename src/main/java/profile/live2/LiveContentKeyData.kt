/*
 * Groups a content's id, type and cover URL into one record compared by value.
 */
package profile.live2

import co.dalleno.profile.data.model.ContentTypeData

data class LiveContentKeyData(
    val contentId: String,
    val contentType: ContentTypeData,
    val coverUrl: String,
)
