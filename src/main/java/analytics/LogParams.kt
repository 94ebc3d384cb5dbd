package analytics

/**
 * The optional parameters of one click or impression log: where the item stands in its list or
 * section, and the ids of the content, product, user, live, shorts, story or banner it concerns. Unset values are
 * left out of the log.
 */
data class LogParams(
    val position: Int? = null,
    val index: Int? = null,
    val sectionIndex: Int? = null,
    val sectionKey: String? = null,
    val contentPosition: Int? = null,
    val clickTargetOrder: Int? = null,
    val contentId: String? = null,
    val contentKey: String? = null,
    val contentType: Int? = null,
    val productId: String? = null,
    val itemId: String? = null,
    val objectId: String? = null,
    val userId: String? = null,
    val clickUserId: String? = null,
    val shortsId: String? = null,
    val liveId: String? = null,
    val liveType: Int? = null,
    val categorySeq: Long? = null,
    val query: String? = null,
    val searchKeyword: String? = null,
    val target: String? = null,
    val value: Int? = null,
    val bannerId: String? = null,
    val tabId: String? = null,
    val playSpeed: String? = null,
    val storyId: String? = null,
)
