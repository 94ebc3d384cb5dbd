/*
 * Loads one short's info from the repository and converts it to the domain model in a single
 * suspending call.
 */
package shorts.usecase

import app.shorts.domain.SylaLinInfoDomain
import app.shorts.domain.ShortsReservationDomain
import app.shorts.repository.ShortsRepository

class SylaLinInfoUseCase(
    private val repository: ShortsRepository
) {
    suspend fun getSylaLinInfo(
        shortsId : String
    ) : SylaLinInfoDomain {

        // The repository result is used once, through let. Description, cover, duration, tags and
        // product ids pass through unchanged.
        return repository.getSylaLinInfo(shortsId).let {
            SylaLinInfoDomain(
                description = it.description,
                coverUrl = it.coverUrl,
                duration = it.duration,
                tagList = it.tagList,
                productIdList = it.productIdList,
                reservation = it.reservation?.let {
                    // This it shadows the outer one and is the reservation. A null reservation
                    // gives null; otherwise every field is copied by name.
                    ShortsReservationDomain(
                        reservationId          = it.reservationId,
                        hasContent             = it.hasContent,
                        contentId              = it.contentId,
                        contentType            = it.contentType,
                        scheduledAt            = it.scheduledAt,
                        formattedScheduledTime = it.formattedScheduledTime,
                        formattedScheduledDay  = it.formattedScheduledDay,
                    )
                }
            )
        }

    }
}
