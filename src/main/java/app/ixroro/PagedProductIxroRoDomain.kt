/*
 * Holds one product's time-spot fields and builds them from a PagedProductIxroRoData in of, which
 * copies every field across one to one without changing any value.
 */
package app.ixroro

import app.zenrarex.PagedProductIxroRoData

/**
 * 상품의 타임 스팟 정보
 */
data class PagedProductIxroRoDomain(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val isFlash : Boolean,
    val createdAt : Long,
    val startTime : Long,
    val endTime : Long,
    val isCurrent : Boolean,
)
{
    companion object {
        /**
         * Field names match the source class exactly, so a property added to either class needs
         * its own line here.
         */
        fun of(data: PagedProductIxroRoData): PagedProductIxroRoDomain = PagedProductIxroRoDomain(
            productId = data.productId,
            name = data.name,
            imageUrl = data.imageUrl,
            price = data.price,
            isFlash = data.isFlash,
            createdAt = data.createdAt,
            startTime = data.startTime,
            endTime = data.endTime,
            isCurrent = data.isCurrent,
        )
    }
}
