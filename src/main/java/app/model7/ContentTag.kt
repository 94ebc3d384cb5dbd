/*
 * Holds one tag, its optional link and image with dimensions, and its sub-tags.
 */
package app.model7

import show.grip.domain.model.ContentSubTag

data class ContentTag(
    val tagSeq: Long,
    val tagName: String,
    val scheme: String?,
    val imageUrl: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val children: List<ContentSubTag>,
)
