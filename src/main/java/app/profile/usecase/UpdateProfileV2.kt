/*
 * Updates a profile. When an image is given, it is first uploaded as a PROFILE image. Then
 * modifyProfile is called with the edited fields, and the profile is fetched again. The upload
 * must finish before modifyProfile, because the path it returns is the one that is sent. The
 * domain location and expose type are converted into repository data types only when they are
 * given.
 */
package app.profile.usecase

import app.domain.GeolocationExposeType
import app.domain.LocationDomain
import app.profile.repository.ProfileRepository
import co.dalleno.profile.data.model.GeolocationExposeTypeData
import co.dalleno.profile.data.model.LocationData
import co.dalleno.upload.data.model.UploadTypeData
import upload.repository.impl.UploadRepository

class UpdateProfileV2(
    private val profileRepository: ProfileRepository,
    private val uploadRepository: UploadRepository,
) {
    suspend operator fun invoke(
        profileId: String,
        intro: String?,
        job: String?,
        nickname: String?,
        name: String?,
        coverId: Int?,
        location: LocationDomain?,
        geolocationExposeType: GeolocationExposeType?,
    ) {
        // The image to upload comes in the parameter called name. A null or empty name skips the
        // upload.
        val profilePath = if (name.isNullOrEmpty()) null
        else {
            val type = UploadTypeData.PROFILE
            uploadRepository.uploadImage(name, type).path
        }
        profileRepository.modifyProfile(
            intro = intro,
            job = job,
            nickname = nickname,
            // Uses the given value when nothing was uploaded
            profilePath = profilePath ?: name,
            coverBgSeq = coverId,
            geolocationInfoData = location?.let {
                // Location fields are copied one to one. A null location sends null
                // geolocationInfoData.
                LocationData(
                    latitude = it.latitude,
                    longitude = it.longitude,
                    address = it.address,
                    longAddress = it.longAddress,
                    shortAddress = it.shortAddress,
                    roadAddress = it.roadAddress,
                    addressDetail = it.addressDetail,
                    address1Depth = it.address1Depth,
                    address2Depth = it.address2Depth,
                    address3Depth = it.address3Depth
                )
            },
            geolocationExposeTypeData = geolocationExposeType?.let {
                // Expose type crosses layers by its code through
                // GeolocationExposeTypeData.fromCode. A null input stays null.
                GeolocationExposeTypeData.fromCode(it.code)
            },
        )

        profileRepository.getProfileV2(profileId)
    }

}
