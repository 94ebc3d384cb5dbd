/*
 * Streams InquiryNewMarkCount values from observeInquiryNewCount for as long as the Flowable is
 * subscribed. The Unit parameter carries no data.
 */
package app.usecase

import show.grip.domain.model.InquiryNewMarkCount
import io.reactivex.rxjava3.core.Flowable
import app.data.InquiryRepository

class ProfileLoader(private val profileRepository: InquiryRepository) : ObservableUseCase<Unit, InquiryNewMarkCount> {

    override fun execute(param: Unit): Flowable<InquiryNewMarkCount> {
        return profileRepository.observeInquiryNewCount()
    }

}
