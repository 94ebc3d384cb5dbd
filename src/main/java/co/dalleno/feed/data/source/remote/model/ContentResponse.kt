/*
 * Holds one content item with a nested user and an optional product and label; every field has a
 * default, so any of them can be omitted.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ContentResponse(
    val contentId: String = "",
    val title: String = "",
    val contentType: Int = 0,
    val coverUrl: String = "",
    val duration: Long = 0,
    val highlightDuration: Long = 0,
    val highlight: Boolean = false,
    val newMark: Boolean = false,
    val dateStr: String = "",
    val createdAt: Long = 0,
    val eventType: Int = 0,
    val videoUrl: String = "",
    val viewCount: Int = 0,
    val likeCount: Int = 0,
    val user: UserResponse = UserResponse(),
    val product: ProductResponse? = null,
    val productCount: Int = 0,
    val label: LabelResponse? = null,
)
