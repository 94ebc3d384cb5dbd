package app.usecase

import app.data.PlaylistApi
import co.dalleno.upload.data.model.UploadTypeData
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import upload.repository.impl.UploadRepository

/**
 * Creates a reservation only after its cover image has uploaded; an upload failure ends the Single
 * before any reservation call.
 */
class CreateReservation(
    private val reservationRepository: PlaylistApi,
    private val uploadRepository: UploadRepository
) : SingleUseCase<CreateReservation.Param, ReservationModel> {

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
             * rxSingle runs this suspend upload per subscription, so each subscribe uploads again.
             */
            uploadRepository.upload(
                filePath = param.coverFileUri,
                uploadTypeData = UploadTypeData.RESERVATION)
        }.flatMap { coverUrl ->
            reservationRepository.createReservation(param.title, param.start, coverUrl, param.saleableProductIds)
        }
}
