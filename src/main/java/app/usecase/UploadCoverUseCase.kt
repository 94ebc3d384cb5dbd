package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import upload.repository.impl.UploadRepository

class UploadCoverUseCase(
    private val uploadRepository: UploadRepository,
    private val galnoToRepository: LiveRepository
) : SingleUseCase<UploadCoverUseCase.CoverParam, Any> {
    override fun execute(param: CoverParam): Single<*> {
        // The upload suspends inside rxSingle; the image file lookup starts only after it
        // succeeds, and an upload failure skips it.
        return rxSingle { uploadRepository.uploadImage(param.coverFileUri) }
                .flatMap { file ->
                    galnoToRepository.observeImageFile(file)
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
