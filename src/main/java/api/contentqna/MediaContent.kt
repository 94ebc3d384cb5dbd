package api.contentqna

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

import show.grip.data.api.apis.ModifyEmailRequestBody
import show.grip.data.api.apis.ModifyPhoneNumberRequestBody
import show.grip.data.api.apis.ModifyPrivacyDetailBody
import show.grip.data.api.responses.PersonalInfoResponse

/**
 * Personal info endpoints; the modify calls send their body as PATCH and return no typed response.
 */
interface MediaContent {
    @PATCH("user/modify/privacy/detail")
    fun modifyPrivacyDetail(@Body body: ModifyPrivacyDetailBody): Jy.b_2

    /**
     * Loads the values that the modify calls then change.
     */
    @GET("user/personal/info")
    fun getPersonalInfo(): Jy.A_2<PersonalInfoResponse>

    @PATCH("user/modify/phoneNumber")
    fun modifyPhoneNumber(@Body body: ModifyPhoneNumberRequestBody): Jy.b_2

    @PATCH("user/modify/email")
    fun modifyEmail(@Body body: ModifyEmailRequestBody): Jy.b_2
}
