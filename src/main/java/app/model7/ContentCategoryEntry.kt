/*
 * Models a category tree node; the key, root flag and child flag are computed once from the
 * constructor values and are not part of equals.
 */
package app.model7

import show.grip.domain.model.ContentCategoryKey

data class ContentCategoryEntry(
    val categorySeq: Long,
    val parentCategorySeq: Long?,
    val categoryName: String,
    val children: List<ContentCategoryEntry>
) {
    val categoryKey: ContentCategoryKey = ContentCategoryKey(categorySeq, parentCategorySeq)
    val isRoot: Boolean = parentCategorySeq == null
    val hasChildren: Boolean = children.isNotEmpty()
}
