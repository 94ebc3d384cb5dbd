/*
 * Carries the inputs for creating a live stream: type, text, optional cover image location, tags
 * and product IDs.
 */
package stream.model

import show.grip.domain.model.LiveType

data class GripLiveCreateStreamingModel(
    val streamingType: LiveType,
    val title: String,
    val notice: String,
    val coverImageUriString: String?,
    val coverImagePath: String?,
    val tags: List<String>,
    val productIds: List<String>,
)
