package app.usecase

import app.data.InquiryRepository
import io.reactivex.rxjava3.core.Flowable

class ProfileUseCase4(
    private val profileRepository: InquiryRepository
) : ObservableUseCase<Unit> {

    /**
     * The Unit parameter is ignored; emits whatever the inquiry flow emits.
     */
    override fun observe(param: Unit): Flowable<*> =
        profileRepository.observeInquiryFlow()

}
