/*
 * Retrofit API that PATCHes a launch request body to user/launch and emits the parsed response
 * once.
 */
package app.api.launch

import io.reactivex.Single
import live.grip.data.launch.model.request.GripLiveLaunchRequest
import live.grip.data.launch.model.response.GripLiveLaunchResponse
import retrofit2.http.Body
import retrofit2.http.PATCH

interface LiveLaunchApi {

    @PATCH("user/launch")
    fun launchLive(
        @Body body: GripLiveLaunchRequest
    ): Single<GripLiveLaunchResponse>
}
