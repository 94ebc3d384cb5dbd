package profile

import app.domain.ScheduleDomain
import app.profile.repository.ProfileRepository
import app.profile.usecase.GetScheduleList

/** The profile data the reservation selection screen reads: one user's schedules. */
class ProfileManager(private val profileRepository: ProfileRepository) {
    suspend fun getUserSchedules(userId: String): List<ScheduleDomain> = GetScheduleList(profileRepository)(userId)
}
