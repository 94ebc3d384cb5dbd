package app.shorts.db

import app.shorts.history.ShortsUploadCacheData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class UploadCache(
    val uploadCache: MutableSharedFlow<ShortsUploadCacheData> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST),
)
