package api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import show.grip.data.api.apis.ModifyProfileRequestBody
import show.grip.data.api.apis.MyProfileNewMarkResponse
import show.grip.data.api.responses.ConsumerProfileResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.ProfileResponse
import show.grip.data.api.responses.ScheduleEntryResponse
import show.grip.data.api.responses.ThemeEntryResponse
import show.grip.data.api.responses.UserIdResponse

/**
 * The RxJava profile service of `app.feed3.ProfileRepositoryImpl` (the type its factory names). The
 * modify and a user's schedules use the paths `data.profile.remote.ProfileApi` sends the same fields
 * to (`updateProfile`) and reads the same entries from (`fetchSchedules`); the other paths are named
 * nowhere and are written beside them under `profile/` (guesses).
 */
interface AccountApi {
    @PATCH("v2/profile")
    fun modifyProfile(@Body body: ModifyProfileRequestBody): Completable

    @GET("/profile/{userId}/schedules")
    fun refreshProfile(@Path("userId") userId: String): Single<List<ScheduleEntryResponse>>

    @GET("/profile/{userId}")
    fun observerProfileById(@Path("userId") userId: String): Single<ProfileResponse>

    @GET("/profile/tag/{userTag}")
    fun observerProfileByTag(@Path("userTag") userTag: String): Single<UserIdResponse>

    /** A user's consumer profile (name, review count and grade). */
    @GET("/profile/{userId}/consumer")
    fun fetchProfileImage(@Path("userId") userId: String): Single<ConsumerProfileResponse>

    /** The signed-in user's new received and sent inquiry counts. */
    @GET("profile/my/new-mark")
    fun fetchProfileSettings(): Single<MyProfileNewMarkResponse>

    @GET("/profile/themes")
    fun getBackgroundThemes(@Query("cursor") cursor: Long): Single<MoreListResponse<ThemeEntryResponse>>
}
