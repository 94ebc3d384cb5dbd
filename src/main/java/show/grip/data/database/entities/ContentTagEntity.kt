/*
 * Holds a content tag with optional scheme, image URL and image size, plus its child tag
 * attributes.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ContentTagEntity(
    val tagSeq:Long,
    val tagName:String,
    val scheme:String?,
    val imageUrl:String?,
    val imageWidth:Int?,
    val imageHeight:Int?,
    val children:List<ContentSubTagAttribute>
)
