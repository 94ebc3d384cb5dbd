/*
 * Groups a list of categories with a list of sort options, each an empty list by default.
 */
package co.dalleno.profile.data.source.remote.model.product

import androidx.annotation.Keep

@Keep
data class ProfileProductCategoryResponse(
    val productCategoryList: List<CategoryResponse> = emptyList(),
    val productSortTypeList: List<ProductSortResponse> = emptyList()
) {
    /**
     * A list prints through each element's own toString, as in [CategoryResponse(categorySeq=1,
     * categoryName=A)], or as [] when empty.
     */
    override fun toString(): String {
        return buildString {
            append("ProfileProductCategoryResponse(")
            append("productCategoryList=")
            append(productCategoryList)
            append(", productSortTypeList=")
            append(productSortTypeList)
            append(")")
        }
    }
}
