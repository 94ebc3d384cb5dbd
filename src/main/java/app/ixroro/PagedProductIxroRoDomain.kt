package app.ixroro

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
    companion object;
}
