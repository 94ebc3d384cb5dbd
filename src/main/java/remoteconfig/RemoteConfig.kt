/*
 * Wraps Firebase Remote Config setup and reads behind static helpers. createConfig applies
 * settings and then defaults, fetchAndActivate pulls and activates server values, and the getters
 * read typed values by FeatureKey.
 */
package remoteconfig

import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import app.config.FeatureKey
import app.remoteconfig.CacheDurations
import app.remoteconfig.RemoteConfigHolder
import app.remoteconfig.RemoteConfigProvider
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.await
import util.asCompletable
import util.asSingle

object RemoteConfig {

    val settings = CacheDurations()
    val defaults = RemoteConfigHolder()
    val values = RemoteConfigProvider()

    /**
     * Any fetch error becomes false, so callers can't tell a failure from a fetch that activated
     * nothing new.
     */
    suspend fun fetchAndActivate(): Boolean {
        return defaults.remoteConfig
            .fetchAndActivate()
            .asSingle()
            .onErrorReturnItem(false).await()
    }

    @JvmStatic
    fun createConfig(): Completable {
        // Defaults are set only after the settings succeed, and onErrorComplete turns a failure in
        // either step into plain completion.
        return settings.remoteConfig
            .setConfigSettingsAsync(
                remoteConfigSettings(settings::updateSetting)
            )
            .asCompletable()
            .andThen(
                settings.remoteConfig
                    .setDefaultsAsync(FeatureKey.VALUES)
                    .asCompletable()
            )
            .onErrorComplete()
    }

    @JvmStatic
    fun getBoolean(param: FeatureKey): Boolean = values.getBoolean(param)

    @JvmStatic
    fun getViewCountBuffer(): Long =
        values.getLong(FeatureKey.VIEW_COUNT_BUFFER)
}
