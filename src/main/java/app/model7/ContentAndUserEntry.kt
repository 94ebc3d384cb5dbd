/*
 * Pairs content, its user and an optional product under one EntryKey built from their keys.
 */
package app.model7

import show.grip.domain.model.ContentEntry
import show.grip.domain.model.UserEntry

data class ContentAndUserEntry(
    val content: ContentEntry,
    val user: UserEntry,
    val product: ProductEntry?
) {
    val key = EntryKey(content.contentKey, user.userKey, product?.productKey)
}
