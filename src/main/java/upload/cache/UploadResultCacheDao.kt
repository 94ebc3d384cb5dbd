package upload.cache

import kotlinx.coroutines.flow.MutableStateFlow
import upload.UploadResult

/**
 * Holds the latest upload result in memory; it starts as None until an upload reports.
 */
class UploadResultCacheDao {
    val state: MutableStateFlow<UploadResult> = MutableStateFlow(UploadResult.None)
}
