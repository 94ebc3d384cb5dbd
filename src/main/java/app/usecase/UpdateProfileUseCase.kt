package app.usecase

import app.data.InquiryRepository
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import show.grip.domain.model.Location
import upload.repository.impl.UploadRepository

// 프로필 업데이트
class UpdateProfileUseCase(
    val profileRepository: InquiryRepository,
    val uploadRepository: UploadRepository,
) {
    /**
     * A picked profile image is uploaded first (as [UpdateProfileCompletableCoroutine]) and its
     * stored path is sent with the other fields, as [UpdateProfileLambda] does.
     */
    operator fun invoke(
        nickname: String?,
        userName: String?,
        introduction: String?,
        profileImageUri: String?,
        themeId: Int?,
        location: Location?
    ): Completable = if (profileImageUri == null) {
        profileRepository.createInquiry(nickname, userName, introduction, null, themeId, location)
    } else {
        rxSingle { UpdateProfileCompletableCoroutine(this@UpdateProfileUseCase, profileImageUri)() }
            .flatMapCompletable { profileRepository.createInquiry(nickname, userName, introduction, it.path, themeId, location) }
    }
}
