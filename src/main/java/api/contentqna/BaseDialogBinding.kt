/*
 * Nothing here touches the network until the returned Single or Completable is subscribed, and
 * each subscription sends a new request. Three calls (logout, leave, loginWithEmail) share
 * LaunchResponse as their result type. sendSmsAuthCode and verifySms both take the phone number as
 * a query parameter.
 */
package api.contentqna

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import show.grip.data.api.apis.CheckInvitationCodeResponse
import show.grip.data.api.apis.JoinPageInfoResponse
import show.grip.data.api.responses.LaunchResponse
import show.grip.data.api.responses.SmsAuthCodeResponse

/**
 * Retrofit endpoint declarations for logout, account removal, sign-up and SMS or email
 * verification; each call returns an unexecuted io.reactivex.rxjava3.core.Single or io.reactivex.rxjava3.core.Completable that the caller runs.
 */
interface BaseDialogBinding {
    @PUT("user/logout")
    fun logout(): io.reactivex.rxjava3.core.Single<LaunchResponse>

    @DELETE("user/leave")
    fun leave(): io.reactivex.rxjava3.core.Single<LaunchResponse>

    /**
     * The invitation code becomes a path segment, so Retrofit URL-encodes it by default.
     */
    @GET("promotion/friendInvitation/code/{invitationCode}")
    fun checkInvitationCode(
        @Path("invitationCode") invitationCode: String
    ): io.reactivex.rxjava3.core.Single<CheckInvitationCodeResponse>

    /**
     * A Completable carries no body: the caller learns only success or failure from the HTTP
     * status.
     */
    @GET("user/verify/sms")
    fun verifySms(
        @Query("code") code: String,
        @Query("phoneNumber") phoneNumber: String
    ): io.reactivex.rxjava3.core.Completable

    @GET("user/login/email/v2")
    fun loginWithEmail(
        @Query("email") email: String,
        @Query("code") code: String
    ): io.reactivex.rxjava3.core.Single<LaunchResponse>

    @GET("user/join/pageInfo")
    fun getJoinPageInfo(
        @Query("userName") userName: String
    ): io.reactivex.rxjava3.core.Single<JoinPageInfoResponse>

    /**
     * digit is nullable, and Retrofit leaves out a query parameter whose value is null.
     */
    @GET("user/auth/sms")
    fun sendSmsAuthCode(
        @Query("phoneNumber") phoneNumber: String,
        @Query("digit") digit: Int?
    ): io.reactivex.rxjava3.core.Single<SmsAuthCodeResponse>
}
