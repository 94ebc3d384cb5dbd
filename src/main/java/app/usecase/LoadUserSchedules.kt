package app.usecase

import app.cache.KeyIdCache
import app.profile.repository.ProfileRepository
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import moreList.EntryDataStore
import show.grip.data.api.responses.ScheduleEntryResponse

/**
 * Loads a user's live reservations (`/profile/{userId}/schedules`) and stores them, replacing the
 * stored ones, under the list "SchedulesByUserId" + userId that
 * [app.data.InquiryRepository.fetchInquiryAttachment] observes (as R8 `MultiCaseFunction` #4).
 */
class LoadUserSchedules(
    private val profileRepository: ProfileRepository,
    private val scheduleStore: EntryDataStore<ScheduleEntryResponse>,
    private val entryListIdGenerator: KeyIdCache,
) : CompletableUseCase<String> {

    override fun execute(userId: String): Completable = rxCompletable {
        val schedules = profileRepository.getSchedulesBy(userId).map {
            ScheduleEntryResponse(
                it.scheduleSeq, it.userId, it.userName, it.profileUrl.orEmpty(), it.title, it.imageUrl,
                it.text1, it.text2, it.reservationId, it.benefits, it.featured,
            )
        }
        scheduleStore.persistEntries(entryListIdGenerator.idFor("SchedulesByUserId$userId"), true, schedules)
    }
}
