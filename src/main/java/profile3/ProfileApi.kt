package profile3

import app.domain.GeolocationExposeType
import app.domain.LocationDomain
import app.domain.ProfileV2Domain
import app.profile.usecase.GetProfileV2
import co.dalleno.profile.data.model.GeolocationExposeTypeData
import co.dalleno.profile.data.model.LocationData
import co.dalleno.profile.data.source.remote.model.ModifyProfileRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import show.grip.data.api.apis.CheckUserNameModifiableResponse
import show.grip.data.api.apis.GetUniqueUserNameResponse

/**
 * The profile edit screen's side of the one profile service, [data.profile.remote.ProfileApi]: the
 * v2 profile comes through the profile repository and [GetProfileV2]'s mapping; the patch and the
 * two user-name checks go straight to the service. A non-2xx reply makes each call throw.
 */
class ProfileApi(
    private val service: data.profile.remote.ProfileApi,
    private val getProfile: GetProfileV2,
) {

    suspend fun getProfileV2(userId: String): ProfileV2Domain = getProfile(userId)

    suspend fun updateProfile(body: ModifyProfileRequest) = service.updateProfile(body)

    suspend fun checkUserNameModifiable(): CheckUserNameModifiableResponse = service.checkUserNameModifiable()

    suspend fun getUniqueUserName(userName: String): GetUniqueUserNameResponse = service.getUniqueUserName(userName)
}

/**
 * Sends the edited fields of the signed-in user [userId] in one patch; a pending profile path (the
 * newly picked profile image), when there is one, is sent as the profile path.
 */
suspend fun ProfileApi.updateProfileV2(
    userId: String,
    newName: String,
    newTag: String,
    bio: String,
    profilePath: String?,
    profileCoverSeq: Int?,
    geolocationInfo: LocationDomain?,
    geolocationExposeType: GeolocationExposeType,
) = updateProfile(
    ModifyProfileRequest(
        userName = newName,
        userTag = newTag,
        bio = bio,
        profilePath = profilePath,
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
