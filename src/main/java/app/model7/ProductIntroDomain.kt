/*
 * Short product summary with price text, optional view count and start time.
 */
package app.model7

data class ProductIntroDomain(
    val productId:String,
    val productName:String,
    val imageUrl:String,
    val price:String,
    val viewCount:Int?,
    val startTime : Int,
)
