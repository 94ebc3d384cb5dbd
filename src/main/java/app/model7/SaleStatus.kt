package app.model7

/**
 * Whether a product can be bought now.
 */
enum class SaleStatus {
    ON_SALE,
    SCHEDULED,
    SOLD_OUT,
    NOT_FOR_SALE,
    ;

    companion object SaleStatusResolver {
        /**
         * Sold out wins over the window; before startAt the sale is SCHEDULED, after endAt it is
         * NOT_FOR_SALE.
         */
        @JvmStatic
        fun resolve(isSoldOut: Boolean, timePeriod: TimePeriod): SaleStatus {
            val now = timePeriod.now
            return when {
                isSoldOut -> SOLD_OUT
                now < timePeriod.startAt -> SCHEDULED
                now > timePeriod.endAt -> NOT_FOR_SALE
                else -> ON_SALE
            }
        }
    }
}
