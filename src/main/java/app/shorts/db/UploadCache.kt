/*
 * Holds a single shared MutableStateFlow of upload cache data, initially null.
 */
package app.shorts.db

import app.shorts.history.ShortsUploadCacheData
import kotlinx.coroutines.flow.MutableStateFlow

class UploadCache(
    val uploadCache: MutableStateFlow<ShortsUploadCacheData?> = MutableStateFlow(null),
)
