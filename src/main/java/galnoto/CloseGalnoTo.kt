package galnoto

import api.contentqna.LiveBroadcastApi
import kotlinx.coroutines.rx3.await

/** Ends the user's own live (`DELETE live/{liveId}`). */
class CloseGalnoTo(private val api: LiveBroadcastApi) {
    suspend operator fun invoke(liveId: String) {
        api.deleteLive(liveId).await()
    }
}
