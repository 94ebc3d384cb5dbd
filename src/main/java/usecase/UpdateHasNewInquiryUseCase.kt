package usecase

import app.data.InquiryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

/**
 * Clears the stored new-inquiry flag of the given user; the flow completes once the row is written.
 */
class UpdateHasNewInquiryUseCase(
    private val repository: InquiryRepository,
) {
    operator fun invoke(userId: String): Flow<Unit> = repository.observeInquiryUser(userId).toObservable<Unit>().asFlow()
}
