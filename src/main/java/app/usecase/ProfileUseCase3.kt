/*
 * Only stores an InquiryRepository, and declares no behaviour or interface.
 */
package app.usecase

import app.data.InquiryRepository

class ProfileUseCase3(
    private val profileRepository: InquiryRepository
)
