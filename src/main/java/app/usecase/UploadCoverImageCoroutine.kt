/*
 * Binds an upload use case to one cover parameter, so that invoking the object suspends on
 * uploading the cover file as a COVER upload.
 */
package app.usecase

import co.dalleno.upload.data.model.UploadTypeData

class UploadCoverImageCoroutine(
    private val owner: UploadCoverUseCase,
    private val param: UploadCoverUseCase.CoverParam
) {

    /**
     * Reads uploadRepository from the owner on each call.
     */
    suspend operator fun invoke(): UploadData {
        return owner.uploadRepository.upload(
            uri = param.coverFileUri,
            uploadType = UploadTypeData.COVER
        )
    }
}
