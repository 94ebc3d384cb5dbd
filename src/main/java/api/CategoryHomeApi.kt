package api

import co.dalleno.category.home.data.source.remote.model.CategoryHomeResponse
import retrofit2.http.GET

/** The category home's lives, product tags and themes in one response. */
interface CategoryHomeApi {
    /** The path is a guess (README, "Layout"). */
    @GET("category/home")
    suspend fun fetchCategories(): CategoryHomeResponse
}
