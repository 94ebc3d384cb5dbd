/*
 * Declares Retrofit endpoints for SNS sign-in (PATCH with a request body), logout (PUT) and the
 * user/leave DELETE. Each call returns an RxJava Single that emits one parsed response or an
 * error.
 */
package app.auth.api

import io.reactivex.rxjava3.core.Single
import live.grip.data.auth.sign.model.request.GripLiveSnsSignInRequest
import live.grip.data.auth.sign.model.response.GripLiveSignInResponse
import live.grip.data.launch.model.response.GripLiveLaunchResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.PUT

interface UserAuthApi {

    @PATCH("user/login/sns")
    fun signInWithSns(
        @Body body: GripLiveSnsSignInRequest
    ): Single<GripLiveSignInResponse>

    @PUT("user/logout")
    fun logout(): Single<GripLiveSignInResponse>

    @DELETE("user/leave")
    fun leaveUser(): Single<GripLiveLaunchResponse>
}
