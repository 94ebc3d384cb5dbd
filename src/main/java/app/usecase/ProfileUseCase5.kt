/*
 * Takes no input and returns the Flowable from clearInquiryCache, typed Any, forwarding its
 * emissions and errors.
 */
package app.usecase

import app.data.InquiryRepository
import io.reactivex.rxjava3.core.Flowable

class ProfileUseCase5(
        private val profileRepository: InquiryRepository
) : ObservableUseCase<Unit, Any> {

    override fun execute(param: Unit): Flowable<Any> = profileRepository.clearInquiryCache()


}

// EOF
