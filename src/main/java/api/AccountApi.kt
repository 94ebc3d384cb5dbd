package api

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.PATCH
import show.grip.data.api.apis.ModifyProfileRequestBody

/**
 * The RxJava profile service of `app.feed3.ProfileRepositoryImpl` (the type its factory names), with
 * only the profile modify: its path is the one `data.profile.remote.ProfileApi.updateProfile` sends
 * the same fields to. The service's other calls name no path anywhere.
 */
interface AccountApi {
    @PATCH("v2/profile")
    fun modifyProfile(@Body body: ModifyProfileRequestBody): Completable
}
