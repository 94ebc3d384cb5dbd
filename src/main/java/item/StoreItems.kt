package item

/** The rows of the user store screen's lists, each made from the store's profile and home data. */

/** The store's owner: name, followers and introduction. */
data class StoreProfileItem(val userId: String, val name: String, val followerCount: Long, val bio: String?)

/** The store's latest notice (its newest story). */
data class StoreNoticeItem(val storyId: String, val text: String)

/** The store's main product category. */
data class StoreCategoryItem(val name: String)

/** What the store shows when it has nothing to show. */
data class StoreEmptyItem(val message: String)

/** One of the store's live contents. */
data class LiveItem(val contentId: String, val title: String)

/** The "more" cell that ends a row when the store has more than the row shows. */
data class MoreItem(val count: Int)

/** One of the store's products; [onClick] is what a tap on its row does, where its list has one. */
data class ProductItem(val productId: String, val title: String, val price: String, val onClick: (() -> Unit)? = null)

/** The store's reviews at a glance: how many and their average. */
data class ReviewItem(val count: Long, val average: Double)
