/*
 * Groups the category list, product tags and themes into one value.
 */
package app.category

public data class CategoryHomeData(
    val categories: List<CategoryLiveData>,
    val productTags: List<CategoryProductTagData>,
    val themes: List<CategoryThemeData>,
)
