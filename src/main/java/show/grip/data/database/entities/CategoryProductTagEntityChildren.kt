package show.grip.data.database.entities

import app.model7.CategoryProductTagChildrenModel
import androidx.annotation.Keep

/**
 * Holds only the flags, name and sequence of a child tag, with no icons or images.
 */
@Keep
data class CategoryProductTagEntityChildren(
    val selected: Boolean,
    val strong: Boolean,
    val tagName: String,
    val tagSeq: Int
) {
    fun toDomain() = CategoryProductTagChildrenModel(
        selected = selected,
        strong = strong,
        tagName = tagName,
        tagSeq = tagSeq
    )

    companion object
}
