package profile.live3

import app.profile.repository.ProfileRepository
import java.util.concurrent.atomic.AtomicBoolean

class LiveContentPaging(
    @JvmField val repository: ProfileRepository
) {
    val loading: AtomicBoolean = AtomicBoolean(false)

    suspend fun load(id: String) {
        // Ignore the call while another load is still running
        if (loading.getAndSet(true)) return
        // loading is reset even if loadLiveContents throws.
        try {
            repository.loadLiveContents(id)
        } finally {
            loading.set(false)
        }
    }
}
