package api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import show.grip.data.api.apis.ModifyProfileRequestBody
import show.grip.data.api.responses.ScheduleEntryResponse

/**
 * The RxJava profile service of `app.feed3.ProfileRepositoryImpl` (the type its factory names), with
 * only the profile modify and a user's schedules: their paths are the ones `data.profile.remote.ProfileApi`
 * sends the same fields to (`updateProfile`) and reads the same entries from (`fetchSchedules`). The
 * service's other calls name no path anywhere.
 */
interface AccountApi {
    @PATCH("v2/profile")
    fun modifyProfile(@Body body: ModifyProfileRequestBody): Completable

    @GET("/profile/{userId}/schedules")
    fun refreshProfile(@Path("userId") userId: String): Single<List<ScheduleEntryResponse>>
}
