package galnoto

import api.contentqna.LiveBroadcastApi
import kotlinx.coroutines.rx3.await

/** The id of the user's own live (`GET live`). */
class LoadGalnoTo(private val api: LiveBroadcastApi) {
    suspend operator fun invoke(): String = api.getGalnoTo().await().liveId
}
