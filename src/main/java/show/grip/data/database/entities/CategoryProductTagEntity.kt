package show.grip.data.database.entities

import app.model7.CategoryProductTagModel
import androidx.annotation.Keep

@Keep
data class CategoryProductTagEntity(
    val idx: Int = 0,
    val aniconPath: String?,
    val children: CategoryProductTagEntityChildren?,
    val iconOffPath: String?,
    val iconOnPath: String?,
    val iconPath: String?,
    val imageHeight: Int,
    val imagePath: String,
    val imageWidth: Int,
    val live: Boolean,
    val parentTagSeq: Int,
    val scheme: String,
    val selected: Boolean,
    val strong: Boolean,
    val tagName: String,
    val tagSeq: Int
) {
    /**
     * Every field except idx is passed by name, and a null children stays null through the safe
     * call instead of being mapped.
     */
    fun toDomain() = CategoryProductTagModel(
        aniconPath = aniconPath,
        children = children?.toDomain(),
        iconOffPath = iconOffPath,
        iconOnPath = iconOnPath,
        iconPath = iconPath,
        imageHeight = imageHeight,
        imagePath = imagePath,
        imageWidth = imageWidth,
        live = live,
        parentTagSeq = parentTagSeq,
        scheme = scheme,
        selected = selected,
        strong = strong,
        tagName = tagName,
        tagSeq = tagSeq
    )

    companion object
}
