package app.model7

import show.grip.domain.model.ContentKey
import show.grip.domain.model.ProductKey
import show.grip.domain.model.UserKey

/**
 * Identifies a content-and-user entry by its content, user and, when present, product.
 */
data class EntryKey(
    val contentKey: ContentKey,
    val userKey: UserKey,
    val productKey: ProductKey?,
)
