/*
 * Retrofit endpoints read the user's personal information and change privacy details, phone number
 * and email. Each change is a PATCH whose body object is serialized by the configured converter,
 * and it returns a Completable. getPersonalInfo is the only call here that returns data.
 */
package api.contentqna

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

import show.grip.data.api.apis.ModifyEmailRequestBody
import show.grip.data.api.apis.ModifyPhoneNumberRequestBody
import show.grip.data.api.apis.ModifyPrivacyDetailBody
import show.grip.data.api.responses.PersonalInfoResponse

interface MediaContent {
    @PATCH("user/modify/privacy/detail")
    fun modifyPrivacyDetail(@Body body: ModifyPrivacyDetailBody): io.reactivex.rxjava3.core.Completable

    @GET("user/personal/info")
    fun getPersonalInfo(): io.reactivex.rxjava3.core.Single<PersonalInfoResponse>

    @PATCH("user/modify/phoneNumber")
    fun modifyPhoneNumber(@Body body: ModifyPhoneNumberRequestBody): io.reactivex.rxjava3.core.Completable

    @PATCH("user/modify/email")
    fun modifyEmail(@Body body: ModifyEmailRequestBody): io.reactivex.rxjava3.core.Completable
}
