/*
 * Declares the Retrofit calls that read a user's profile, infos, home, schedules, floating
 * banners, products and cover templates, and that change the profile and its cover or check user
 * names. Each call is a suspend function. Where a response type is declared, the call returns the
 * converted body, and a non-2xx reply is thrown as an HttpException.
 */
package data.profile.remote

import co.dalleno.profile.data.source.remote.model.CoverTemplateResponse
import co.dalleno.profile.data.source.remote.model.FloatingBannersResponse
import co.dalleno.profile.data.source.remote.model.ModifyProfileRequest
import co.dalleno.profile.data.source.remote.model.ProfileCoverRequest
import co.dalleno.profile.data.source.remote.model.ProfileInfoResponse
import co.dalleno.profile.data.source.remote.model.ProfileV2Response
import co.dalleno.profile.data.source.remote.model.ScheduleResponse
import co.dalleno.profile.data.source.remote.model.home.ProfileHomeResponse
import co.dalleno.profile.data.source.remote.model.product.ProfileProductCategoryResponse
import co.dalleno.profile.data.source.remote.model.product.ProfileProductResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import show.grip.data.api.apis.CheckUserNameModifiableResponse
import show.grip.data.api.apis.GetUniqueUserNameResponse

interface ProfileApi {
    /**
     * Here the user id is sent as a query parameter; the other per-user calls put it in the path.
     */
    @GET("/v2/profile")
    suspend fun fetchProfile(
        @Query("userId") userId: String,
    ): ProfileV2Response

    @GET("/v2/profile/{userId}/infos")
    suspend fun fetchInfos(
        @Path("userId") userId: String,
    ): ProfileInfoResponse

    @GET("/v2/profile/{userId}/home")
    suspend fun fetchHome(
        @Path("userId") userId: String,
    ): ProfileHomeResponse

    /**
     * Schedules and floating banners use paths without the v2 prefix that most other calls share.
     */
    @GET("/profile/{userId}/schedules")
    suspend fun fetchSchedules(
        @Path("userId") userId: String,
    ): List<ScheduleResponse>

    @GET("/profile/{userId}/floating-banners")
    suspend fun fetchFloatingBanners(
        @Path("userId") userId: String,
    ): FloatingBannersResponse

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null cursor or categorySeq
     * sends the request without it. The Boolean is written as true or false.
     */
    @GET("/v2/profile/{userId}/products")
    suspend fun fetchProducts(
        @Path("userId") userId: String,
        @Query("cursor") cursor: Long?,
        @Query("categorySeq") categorySeq: Long?,
        @Query("sort") sortType: String,
        @Query("freeDeliveryOnly") isFreeDelivery: Boolean,
    ): ProfileProductResponse

    @GET("/v2/profile/{userId}/products/preparations")
    suspend fun fetchProductPreparations(
        @Path("userId") userId: String,
    ): ProfileProductCategoryResponse

    /**
     * Only the cursor can be null here and then it is left out; query and sort are always sent.
     */
    @GET("/v2/profile/{userId}/products/search")
    suspend fun searchProducts(
        @Path("userId") userId: String,
        @Query("cursor") cursor: Long?,
        @Query("query") query: String,
        @Query("sort") sortType: String,
        @Query("freeDeliveryOnly") isFreeDelivery: Boolean,
    ): ProfileProductResponse

    /**
     * These PATCH paths have no leading slash, so Retrofit resolves them against the base URL's
     * path, while the slash-prefixed GET paths resolve from the host root. The two styles differ
     * when the base URL has a path segment. No result is declared, so the caller sees only
     * completion or a thrown error.
     */
    @PATCH("v2/profile")
    suspend fun updateProfile(
        @Body body: ModifyProfileRequest,
    )

    @PATCH("v2/profile/cover")
    suspend fun updateProfileCover(
        @Body body: ProfileCoverRequest,
    )

    @GET("/v2/profile/cover-templates")
    suspend fun fetchCoverTemplates(): List<CoverTemplateResponse>

    /**
     * The profile edit screen's two user-name checks. Their paths are written from the response
     * classes, not known ones.
     */
    @GET("user/name/modifiable")
    suspend fun checkUserNameModifiable(): CheckUserNameModifiableResponse

    /**
     * Retrofit URL-encodes userName as a query value.
     */
    @GET("user/name/unique")
    suspend fun getUniqueUserName(
        @Query("userName") userName: String,
    ): GetUniqueUserNameResponse
}
