/*
 * Holds one product's listing data and derives its sale status from the soldout flag and the
 * startAt and endAt times.
 */
package app.model7

import show.grip.domain.model.ProductKey

data class ProductEntry(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price:String,
    val discountRate:String?,
    val livePrice : Boolean, //라이브특정가 여부
    val live:Boolean,
    val costPrice:String,
    val freeDelivery:Boolean,
    val soldout:Boolean,
    val reviewScore:Float,
    val introduction: String?,
    val startAt:Long,
    val endAt:Long,
    val couponPrice:String?,
    val reviewSeq:Long?,
    val review:String?,
    val userName:String?,
    val liveSellingEndAt:Long,
    val isFlash:Boolean, //번개지구
    val salesCountText:String?, //지금까지 구매한 고객수
    val reviewCount : Int,
    val couponInfo : String?,
    val profileUrl: String?,
    val userId: String?,
    ) {
    /**
     * Built once from productId when the object is created; as a body property it is left out of
     * the data class equals, hashCode and copy.
     */
    val productKey = ProductKey(productId);

    /**
     * True only when the resolved status is ON_SALE.
     */
    fun isOnSale():Boolean = getSaleStatus() == SaleStatus.ON_SALE
    fun getSaleStatus(): SaleStatus {
        // The resolver gets soldout and a period from startAt to endAt, with 0 as the third period
        // argument.
        return SaleStatus.SaleStatusResolver.resolve(
            soldout,
            TimePeriod(startAt,endAt,0)
        )
    }
}
