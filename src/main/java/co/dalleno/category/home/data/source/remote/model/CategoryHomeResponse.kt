package co.dalleno.category.home.data.source.remote.model

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class CategoryHomeResponse(
    @field:b_2("categories")
    val lives: List<CategoryLiveResponse> = emptyList(),
    val productTags: List<CategoryProductTagResponse> = emptyList(),
    val themes: List<CategoryThemeResponse> = emptyList()
)
