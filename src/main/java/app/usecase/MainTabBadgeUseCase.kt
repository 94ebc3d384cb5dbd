/*
 * Decides, per main tab, whether that tab shows a badge, as a Boolean stream. MY_PAGE combines
 * profile visibility, new inquiry counts and a count from CountApi through BadgeCombiner. STORE
 * uses fetchProfileImage directly, and every other tab gets a single false.
 */
package app.usecase

import app.data.InquiryRepository
import app.data.CountApi
import app.data.ProfileRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function3
import show.grip.domain.model.InquiryNewMarkCount
import show.grip.domain.model.MainTabType

class MainTabBadgeUseCase(
    private val noticeRepository: ProfileRepository,
    private val profileRepository: InquiryRepository,
    private val customerServiceRepository: CountApi
) : ObservableUseCase<MainTabType, Boolean> {
    override fun execute(param: MainTabType): Flowable<Boolean> {
        return when (param) {
            MainTabType.MY_PAGE -> {
                // Emits only after all three sources have emitted once, then re-evaluates on any
                // change; an error from any source ends the stream.
                Flowable.combineLatest(
                    noticeRepository.observeProfileVisible(),
                    profileRepository.observeInquiryNewCount(),
                    customerServiceRepository.observeCount(),
                    BadgeCombiner(),
                )
            }
            MainTabType.STORE -> {
                noticeRepository.fetchProfileImage()
            }
            else -> {
                // Emits false once and completes, so these tabs never show a badge.
                Flowable.just(false)
            }
        }
    }

    class BadgeCombiner : Function3<Boolean, InquiryNewMarkCount, Int, Boolean> {
        override fun apply(t1: Boolean, t2: InquiryNewMarkCount, t3: Int): Boolean {
            // True if any input signals something new. For example, visible false, 0 sent, 2
            // received and count 0 give true through the received count.
            return t1 || t2.newSentInquiryCount > 0 || t2.newReceivedInquiryCount > 0 || t3 > 0
        }
    }
}
