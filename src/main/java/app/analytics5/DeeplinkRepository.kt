package app.analytics5

import android.content.Context
import app.consumers.DeeplinkLogConsumer
import app.deeplink.DeeplinkProvider
import app.firestore3.ValueMapper
import app.preferences.AuthUserStore
import app.preferences.AuthUserStoreFactory
import app.rx.SchedulerProvider

/**
 * Stores a single deferred deeplink string in its own private preferences file and exposes it to
 * readers through DeeplinkProvider.
 */
class DeeplinkRepository(context: Context) : DeeplinkProvider {
    private companion object {
        private const val PKEY_DEEPLINK = "deeplink"
        private const val PREFS_KEY = "google.analytics.deferred.deeplink.prefs"
    }

    private val storage: AuthUserStore

    /**
     * The store reads and writes only the "deeplink" key, so other keys in this file are never
     * seen here.
     */
    init {
        storage = AuthUserStoreFactory
            .create(context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE))
            .getString(PKEY_DEEPLINK)
    }

    // Takes the first stored value on the io scheduler and hands it to the consumer on success
    override fun getDeeplink() = storage.getStream()
        .observeOn(SchedulerProvider.io)
        .firstOrError()
        .map(ValueMapper(8))
        .doOnError(DeeplinkErrorHandler)
        .doOnSuccess(DeeplinkLogConsumer(this, 2))
}
