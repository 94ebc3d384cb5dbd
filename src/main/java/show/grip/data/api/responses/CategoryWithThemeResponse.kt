/*
 * Holds category, product tag and theme lists together; each list defaults to empty.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class CategoryWithThemeResponse(
    val categories: List<CategoryResponse> = listOf(),
    val productTags: List<CategoryProductTagResponse> = listOf(),
    val themes: List<ThemeResponse> = listOf(),
)
