/*
 * Holds the product category list alongside the available sort types.
 */
package app.domain

data class ProfileProductCategoryDomain(
    val productCategoryList: List<CategoryDomain>,
    val productSortTypeList: List<ProductSortDomain>
) {
    companion object {}
}
