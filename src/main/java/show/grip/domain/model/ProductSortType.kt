/*
 * Product sort orders, each paired with an integer code; the codes do not follow declaration
 * order.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class ProductSortType(val code: Int) {
    LIVE_RANKING(1),
    RECENT_LIVE(9),
    SALES_COUNT(5),
    REVIEW(8),
    LOW_PRICE(6),
    HIGH_PRICE(7),
    RECENT(2),
    ;
}
