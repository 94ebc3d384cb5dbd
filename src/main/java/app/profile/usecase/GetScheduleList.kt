/*
 * Loads a profile's schedules from the repository and maps each record field for field into a
 * ScheduleDomain.
 */
package app.profile.usecase

import app.domain.ScheduleDomain
import app.profile.repository.ProfileRepository

class GetScheduleList(
    private val profileRepository: ProfileRepository,
) {
    suspend operator fun invoke(profileId: String): List<ScheduleDomain> =
        profileRepository.getSchedulesBy(profileId).map {
            // The order of the result follows the repository list. An empty list from the
            // repository gives an empty list here.
            ScheduleDomain(
                benefits = it.benefits,
                featured = it.featured,
                imageUrl = it.imageUrl,
                profileUrl = it.profileUrl,
                reservationId = it.reservationId,
                scheduleSeq = it.scheduleSeq,
                scheduledAt = it.scheduledAt,
                text1 = it.text1,
                text2 = it.text2,
                title = it.title,
                userId = it.userId,
                userName = it.userName,
            )
        }
}
