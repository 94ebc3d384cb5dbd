package app.usecase

import app.data.LiveRepository
import co.dalleno.upload.data.model.UploadTypeData
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import upload.repository.impl.UploadRepository

class UploadCoverUseCase(
    private val uploadRepository: UploadRepository,
    private val galnoToRepository: LiveRepository
) : SingleUseCase<UploadCoverUseCase.CoverParam, Any> {
    override fun execute(param: CoverParam): Single<Any> {
        // The upload suspends inside rxSingle; the uploaded path is checked only after it
        // succeeds, and an upload failure skips the check. The result is the uploaded path.
        return rxSingle { uploadRepository.uploadImage(param.coverFileUri, UploadTypeData.COVER) }
                .flatMap { upload ->
                    galnoToRepository.validateCoverImage(upload.path).map<Any> { upload.path }
                }
    }

    data class CoverParam(
        val coverFileUri: String
    ) {
        /**
         * Labelled Param rather than CoverParam in log output.
         */
        override fun toString(): String = "Param(coverFileUri=$coverFileUri)"
    }

}
