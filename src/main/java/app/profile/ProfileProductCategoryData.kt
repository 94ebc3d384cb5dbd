package app.profile

/**
 * The product categories and sort types a profile's product tab offers.
 */
data class ProfileProductCategoryData(
    val productCategoryList: List<CategoryData>,
    val productSortTypeList: List<ProductSortData>
)
