package app.usecase

import co.dalleno.upload.data.model.UploadTypeData

object CoverUploadCoroutine{
    /**
     * Extension on ModifyGalnoTo so it can reach that class's uploadRepository; uploads the cover
     * URI tagged as COVER.
     */
    suspend fun ModifyGalnoTo.uploadCover(liveId: ModifyGalnoTo.UploadParam): UploadObject {
        return uploadRepository.upload(liveId.coverFileUri, UploadTypeData.COVER)
    }
}
