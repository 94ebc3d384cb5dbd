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
 * verification; each call returns an unexecuted Jy.A_2 or Jy.b_2 that the caller runs.
 */
interface BaseDialogBinding {
    @PUT("user/logout")
    fun logout(): Jy.A_2<LaunchResponse>

    @DELETE("user/leave")
    fun leave(): Jy.A_2<LaunchResponse>

    @GET("promotion/friendInvitation/code/{invitationCode}")
    fun checkInvitationCode(
        @Path("invitationCode") invitationCode: String
    ): Jy.A_2<CheckInvitationCodeResponse>

    @GET("user/verify/sms")
    fun verifySms(
        @Query("code") code: String,
        @Query("phoneNumber") phoneNumber: String
    ): Jy.b_2

    @GET("user/login/email/v2")
    fun loginWithEmail(
        @Query("email") email: String,
        @Query("code") code: String
    ): Jy.A_2<LaunchResponse>

    @GET("user/join/pageInfo")
    fun getJoinPageInfo(
        @Query("userName") userName: String
    ): Jy.A_2<JoinPageInfoResponse>

    /**
     * A null digit makes Retrofit omit the digit query parameter, leaving the length to the
     * server.
     */
    @GET("user/auth/sms")
    fun sendSmsAuthCode(
        @Query("phoneNumber") phoneNumber: String,
        @Query("digit") digit: Int?
    ): Jy.A_2<SmsAuthCodeResponse>
}
