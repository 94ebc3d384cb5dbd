package profile3

import app.domain.GeolocationExposeType
import app.domain.LocationDomain
import app.domain.ProfileV2Domain
import co.dalleno.profile.data.model.GeolocationExposeTypeData
import co.dalleno.profile.data.model.LocationData
import co.dalleno.profile.data.source.remote.model.ModifyProfileRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query
import show.grip.data.api.apis.CheckUserNameModifiableResponse
import show.grip.data.api.apis.GetUniqueUserNameResponse

/**
 * Retrofit service behind the profile edit screen: reads a v2 profile, patches the signed-in
 * user's profile, and asks whether the user name may change now and whether a name is free.
 * A non-2xx reply makes each suspend call throw.
 */
interface ProfileApi {

    @GET("/v2/profile")
    suspend fun getProfileV2(
        @Query("userId") userId: String,
    ): ProfileV2Domain

    @PATCH("v2/profile")
    suspend fun updateProfile(
        @Body body: ModifyProfileRequest,
    )

    @GET("user/name/modifiable")
    suspend fun checkUserNameModifiable(): CheckUserNameModifiableResponse

    @GET("user/name/unique")
    suspend fun getUniqueUserName(
        @Query("userName") userName: String,
    ): GetUniqueUserNameResponse
}

/**
 * Sends the edited fields of the signed-in user [name] in one patch; a pending introduction, when
 * there is one, is sent as the bio in place of [bio].
 */
suspend fun ProfileApi.updateProfileV2(
    name: String,
    newName: String,
    newTag: String,
    bio: String,
    introduction: String?,
    profileCoverSeq: Int?,
    geolocationInfo: LocationDomain?,
    geolocationExposeType: GeolocationExposeType,
) = updateProfile(
    ModifyProfileRequest(
        userName = newName,
        userTag = newTag,
        bio = introduction ?: bio,
        profilePath = null,
        themeSeq = profileCoverSeq,
        geolocation = geolocationInfo?.let {
            LocationData(
                it.latitude, it.longitude, it.address, it.longAddress, it.shortAddress,
                it.roadAddress, it.addressDetail, it.address1Depth, it.address2Depth, it.address3Depth
            )
        },
        geolocationExposeType = GeolocationExposeTypeData.fromCode(geolocationExposeType.code),
    )
)

/** Whether [userName] is still free (the server's ret). */
fun ProfileApi.getProfileByName(userName: String): Single<Boolean> =
    rxSingle { getUniqueUserName(userName).ret }
