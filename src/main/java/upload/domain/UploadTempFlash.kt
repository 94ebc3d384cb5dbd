/*
 * Uploads the given file string through the repository as a temporary FLASH_PRODUCT upload and
 * returns only the resulting path, wrapped in TempFlash.
 */
package upload.domain

import co.dalleno.upload.data.model.UploadTypeData
import io.TempFlash
import upload.repository.impl.UploadRepository

class UploadTempFlash(val repository: UploadRepository) {
    suspend fun fetchTempFlash(file: String): TempFlash {
        val body = repository.uploadTemp(file, UploadTypeData.FLASH_PRODUCT)
        return TempFlash(path = body.path)
    }
}
