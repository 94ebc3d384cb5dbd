/*
 * Merges the latest profile visibility, new inquiry count and count into a single Boolean, using
 * InquiryBadgeCombiner.
 */
package app.usecase

import app.data.CountApi
import app.data.InquiryRepository
import app.data.ProfileRepository
import io.reactivex.rxjava3.core.Flowable

class HomeDataUseCase(
    private val noticeRepository: ProfileRepository,
    private val profileRepository: InquiryRepository,
    private val customerServiceRepository: CountApi
) : ObservableUseCase<Unit, Boolean> {

    /**
     * combineLatest emits nothing until all three sources have emitted at least once, then emits
     * again whenever any one changes.
     */
    override fun execute(param: Unit): Flowable<Boolean> {
        return Flowable.combineLatest(
            noticeRepository.observeProfileVisible(),
            profileRepository.observeInquiryNewCount(),
            customerServiceRepository.observeCount(),
            InquiryBadgeCombiner()
        )
    }
}
