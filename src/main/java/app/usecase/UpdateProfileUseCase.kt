package app.usecase

import app.data.InquiryRepository
import upload.repository.impl.UploadRepository

// 프로필 업데이트
class UpdateProfileUseCase(
    val profileRepository: InquiryRepository,
    val uploadRepository: UploadRepository,
) {
}
