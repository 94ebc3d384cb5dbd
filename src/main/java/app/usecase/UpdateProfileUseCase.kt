package app.usecase

import app.data.InquiryRepository
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxCompletable
import show.grip.domain.model.Location
import co.dalleno.upload.data.model.UploadTypeData
import upload.repository.impl.UploadRepository

// 프로필 업데이트
class UpdateProfileUseCase(
    val profileRepository: InquiryRepository,
    val uploadRepository: UploadRepository,
) {
    /**
     * A picked profile image (a local uri) is uploaded as a PROFILE image first and its path sent;
     * null fields are left unchanged.
     */
    operator fun invoke(
        nickname: String?,
        userName: String?,
        introduction: String?,
        profileImageUri: String?,
        themeId: Int?,
        location: Location?
    ): Completable = rxCompletable {
        val profilePath = profileImageUri?.let { uploadRepository.uploadImage(it, UploadTypeData.PROFILE).path }
        profileRepository.createInquiry(nickname, userName, introduction, profilePath, themeId, location).await()
    }
}
