/*
 * Optionally uploads a profile cover image, then passes the uploaded server path and background
 * sequence to the repository's deleteCoverTemplate.
 */
package app.profile.usecase

import app.profile.repository.ProfileRepository
import co.dalleno.upload.data.model.UploadTypeData
import upload.repository.impl.UploadRepository

class UpdateProfileCover(
    private val profileRepository: ProfileRepository,
    private val uploadRepository: UploadRepository,
) {
    suspend operator fun invoke(coverPath: String?, coverBgSeq: Int?) {
        // A null or empty coverPath skips the upload, so the repository gets a null path together
        // with coverBgSeq.
        val path = if (coverPath.isNullOrEmpty()) null
        else {
            val type = UploadTypeData.PROFILE_COVER
            uploadRepository.uploadImage(coverPath, type).path
        }

        profileRepository.deleteCoverTemplate(
            coverPath = path,
            coverBgSeq = coverBgSeq,
        )
    }
}
