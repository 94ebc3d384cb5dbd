/*
 * Updates a reservation, choosing the cover argument from Param.coverFileUri: an empty string is
 * sent as-is, a non-empty uri is uploaded first and replaced by the uploaded path, and null sends
 * null. The upload runs in a coroutine wrapped as a Single, so the update follows only a
 * successful upload.
 */
package app.usecase

import app.data.PlaylistApi
import co.dalleno.upload.data.model.UploadTypeData
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import upload.repository.impl.UploadRepository

class ModifyReservation(
    private val reservationRepository: PlaylistApi,
    private val uploadRepository: UploadRepository
) : CompletableUseCase<ModifyReservation.Param> {

    /**
     * All fields except reservationId are nullable and forwarded unchanged, apart from
     * coverFileUri.
     */
    data class Param(
        val reservationId: String,
        val title: String?,
        val start: Long?,
        val coverFileUri: String?,
        val saleableProductIds: List<String>?
    )

    override fun execute(param: Param): Completable {
        if (param.coverFileUri?.isEmpty() == true) {
            return reservationRepository.updatePlaylist(
                param.start,
                param.reservationId,
                param.title,
                "",
                param.saleableProductIds
            )
        } else if (param.coverFileUri?.isNotEmpty() == true) {
            // Upload the new cover first, then update the reservation with the uploaded result
            return rxSingle {
                // The upload is tagged with the RESERVATION upload type and runs only when the
                // returned Completable is subscribed.
                uploadRepository.uploadImage(
                    param.coverFileUri,
                    UploadTypeData.RESERVATION
                )
            }.flatMapCompletable {
                // The path of the uploaded file becomes the cover argument in place of the local
                // uri.
                reservationRepository.updatePlaylist(
                    param.start,
                    param.reservationId,
                    param.title,
                    it.path,
                    param.saleableProductIds
                )
            }
        }
        /**
         * Reached only when coverFileUri is null, since the two branches above cover every
         * non-null value.
         */
        return reservationRepository.updatePlaylist(
            param.start,
            param.reservationId,
            param.title,
            null,
            param.saleableProductIds
        )
    }

}
