/*
 * Holds an exhibition entry; image URL and size may be absent.
 */
package app.model7

data class ContentExhibition(
    val exhibitionSeq: Long,
    val title: String,
    val imageUrl: String?,
    val imageWidth: Int?,
    val imageHeight: Int?
)
