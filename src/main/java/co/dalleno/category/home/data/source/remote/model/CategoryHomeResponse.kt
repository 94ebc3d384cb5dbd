/*
 * Decoded category home payload; the JSON key categories fills lives, and each list defaults to
 * empty when absent.
 */
package co.dalleno.category.home.data.source.remote.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CategoryHomeResponse(
    @field:SerializedName("categories")
    val lives: List<CategoryLiveResponse> = emptyList(),
    val productTags: List<CategoryProductTagResponse> = emptyList(),
    val themes: List<CategoryThemeResponse> = emptyList()
)
