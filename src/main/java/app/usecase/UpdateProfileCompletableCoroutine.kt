/*
 * Suspends while the owner's upload repository uploads name as a PROFILE image, and returns the
 * upload's result.
 */
package app.usecase

import co.dalleno.upload.data.model.UploadTypeData

class UpdateProfileCompletableCoroutine(
    private val owner: UpdateProfileUseCase,
    private val name: String
)  {
    suspend operator fun invoke() =
        owner.uploadRepository.uploadImage(name, UploadTypeData.PROFILE)

}
