package app.usecase

import app.data.InquiryRepository
import io.reactivex.rxjava3.core.Completable

/** Loads the profile background themes into the store (the profile repository's theme load; `force` reloads them). */
class ProfileFunction(private val profileRepository: InquiryRepository) : CompletableUseCase<Boolean> {
    override fun execute(param: Boolean): Completable = profileRepository.observeInquiryEnabled(param)
}
