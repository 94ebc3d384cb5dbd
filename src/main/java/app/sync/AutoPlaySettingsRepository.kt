/*
 * Implements BatchSender on top of the preferences store and the preview watch API. Each batch
 * method maps every log to its mediaId and duration and sends the whole list in one request:
 * sendBatch uses watchShortsPreview and retryBatch uses watchContentPreview. getQueue and
 * setOnline share the autoPlayOnDataNetwork Boolean.
 */
package app.sync

import androidx.core.content.edit
import app.preview.PreviewWatchApi
import app.settings.PreferencesStore as AutoPlayOnDataPrefs
import autoplay.AutoPlayLogData
import co.dalleno.auto.play.data.source.remote.model.WatchContentPreviewBody
import co.dalleno.auto.play.data.source.remote.model.WatchShortsPreviewBody
import kotlinx.coroutines.flow.Flow

class AutoPlaySettingsRepository(
    val prefs: AutoPlayOnDataPrefs,
    val api: PreviewWatchApi,
) : BatchSender {

    override suspend fun sendBatch(logs: ArrayList<AutoPlayLogData>) {
        api.watchShortsPreview(WatchShortsPreviewBody(logs.map { WatchShortsPreviewBody.AutoPlayParam(it.mediaId, it.duration) }))
    }

    override fun getQueue(): Flow<Boolean> =
        prefs.observeValue("autoPlayOnDataNetwork", false)

    override fun setOnline(online: Boolean) {
        // This writes to the same SharedPreferences that getQueue observes, so its collectors
        // receive the new value.
        prefs.prefs.edit { putBoolean("autoPlayOnDataNetwork", online) }
    }

    override suspend fun retryBatch(logs: ArrayList<AutoPlayLogData>) {
        api.watchContentPreview(WatchContentPreviewBody(logs.map { WatchContentPreviewBody.AutoPlayParam(it.mediaId, it.duration) }))
    }
}
