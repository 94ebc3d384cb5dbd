/*
 * Creates a reservation as a Single in two steps: a suspending image upload wrapped in rxSingle,
 * then createPlaylist with the upload's path as the cover URL.
 */
package app.usecase

import app.data.PlaylistApi
import co.dalleno.upload.data.model.UploadTypeData
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import show.grip.domain.model.Reservation
import upload.repository.impl.UploadRepository

class CreateReservation(
    val reservationRepository: PlaylistApi,
    private val uploadRepository: UploadRepository
) : SingleUseCase<CreateReservation.Param, Reservation> {

    /**
     * saleableProductIds may be null and is passed to createPlaylist unchanged.
     */
    data class Param(
        val title: String,
        val start: Long,
        val coverFileUri: String,
        val saleableProductIds: List<String>?
    )

    // The cover is uploaded first; the reservation is created from the upload result.
    override fun execute(param: Param) =
        rxSingle {
            /**
             * rxSingle runs this suspending call in a coroutine. If the upload throws, the Single
             * fails and flatMap never calls createPlaylist.
             */
            uploadRepository.uploadImage(
                param.coverFileUri,
                UploadTypeData.RESERVATION).path
        }.flatMap { coverUrl ->
            reservationRepository.createPlaylist(param.start, param.title, coverUrl, param.saleableProductIds)
        }
}
