package cache

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * In-memory camera state that is not persisted: the current zoom (null until set) and the live id.
 */
class ZoomCache {
    val zoom = MutableStateFlow<Float?>(null)
    var liveId: String? = null
}
