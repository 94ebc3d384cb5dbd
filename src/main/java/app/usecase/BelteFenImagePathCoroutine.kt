/*
 * Uploads param.uri, as a string, through the use case's upload repository with type FLASH_PRODUCT
 * and returns the repository's nullable result.
 */
package app.usecase

import co.dalleno.upload.data.model.UploadTypeData

class BelteFenImagePathCoroutine(
    private val useCase: RegisterBelteFenUseCase,
    private val param: RegisterBelteFenUseCase.ImageParam
) {
    suspend fun getBelteFenImagePath(): String? {
        return useCase.uploadRepository.upload(
            param.uri.toString(), UploadTypeData.FLASH_PRODUCT
        )
    }
}
