/*
 * Reads a deferred deeplink string kept in a private SharedPreferences file and serves it as a
 * single-value Rx stream through DeeplinkProvider. The constructor binds one preference key, and
 * each getDeeplink call subscribes to it afresh.
 */
package app.analytics5

import android.content.Context
import app.consumers.DeeplinkLogConsumer
import app.deeplink.DeeplinkProvider
import app.web.nav.ValueMapper
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.schedulers.Schedulers

class DeeplinkRepository(context: Context) : DeeplinkProvider {
    private companion object {
        private const val PKEY_DEEPLINK = "deeplink"
        private const val PREFS_KEY = "google.analytics.deferred.deeplink.prefs"
    }

    /**
     * Assigned once in init and never replaced, so every getDeeplink call reads this same key.
     */
    private val storage: Preference<String>

    init {
        storage = RxSharedPreferences
            .create(context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE))
            .getString(PKEY_DEEPLINK)
    }

    // Takes the first stored value on the io scheduler and hands it to the consumer on success
    override fun getDeeplink() = storage.asObservable()
        .observeOn(Schedulers.io())
        .firstOrError()
        .map(ValueMapper(8))
        .doOnError(DeeplinkErrorHandler)
        .doOnSuccess(DeeplinkLogConsumer(this, 2))
}
