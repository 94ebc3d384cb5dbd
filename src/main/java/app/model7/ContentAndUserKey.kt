/*
 * Bundles a content key and a user key with an optional, nullable product key.
 */
package app.model7

import show.grip.domain.model.ContentKey
import show.grip.domain.model.ProductKey
import show.grip.domain.model.UserKey

data class ContentAndUserKey(
    val contentKey: ContentKey,
    val userKey: UserKey,
    val productKey: ProductKey?,
)
