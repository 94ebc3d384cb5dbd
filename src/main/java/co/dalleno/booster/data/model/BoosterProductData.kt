package co.dalleno.booster.data.model

/**
 * Price is an Int, matching BoosterBannerData.price.
 */
data class BoosterProductData(
    val storeProductId: String,
    val type: BoosterTypeData,
    val name: String,
    val price: Int,
    val description: String,
    val imagePath: String,
) {
    companion object
}
