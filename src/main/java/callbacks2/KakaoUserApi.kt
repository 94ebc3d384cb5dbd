/*
 * Declares the user endpoints as a Retrofit service: a profile fetch, an access-token check, a
 * service-terms query, and unlink and logout POSTs with empty results.
 */
package callbacks2

import com.kakao.sdk.user.model.AccessTokenInfo
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface KakaoUserApi {

    /**
     * Retrofit omits a query parameter whose value is null, so a null properties sends no
     * property_keys.
     */
    @GET("/v2/user/me")
    fun me(
        @Query("secure_resource") secureResource: Boolean,
        @Query("property_keys") properties: String?
    ): Call<User>

    @GET("/v1/user/check_access_token")
    fun checkAccessToken(): Call<AccessTokenInfo>

    @GET("/v2/user/service_terms")
    fun serviceTerms(
        @Query("tags") tags: String?,
        @Query("result") result: String?
    ): Call<UserServiceTerms>

    @POST("/v1/user/unlink")
    fun unlink(): Call<Unit>

    @POST("/v1/user/logout")
    fun logout(): Call<Unit>
}
