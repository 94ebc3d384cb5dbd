/*
 * Product exhibition with a title and an optional image with optional dimensions.
 */
package app.model7

data class ProductExhibition(
    val exhibitionSeq: Long,
    val title: String,
    val imageUrl: String?,
    val imageWidth:Int?,
    val imageHeight:Int?
)
