package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.time.DurationUnit
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Holds a remote config client plus fixed cache lifetimes of 30 seconds, 30 minutes and 6 hours.
 */
class CacheDurations {

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * The fetch timeout and the minimum fetch interval, in whole seconds as the builder takes them.
     * Which lifetime each takes isn't shown: the short one bounds a fetch, the long one spaces fetches.
     */
    fun updateSetting(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setFetchTimeoutInSeconds(SHORT_CACHE_DURATION.toLong(DurationUnit.SECONDS))
        builder.setMinimumFetchIntervalInSeconds(LONG_CACHE_DURATION.toLong(DurationUnit.SECONDS))
    }

    companion object {
        private const val SHORT_CACHE_DURATION_SECONDS = 30
        private const val LONG_CACHE_DURATION_HOURS = 6

        // 30.seconds gives a 30-second Duration; LONG_CACHE_DURATION is 6.hours, which is 21600
        // seconds.
        val SHORT_CACHE_DURATION = SHORT_CACHE_DURATION_SECONDS.seconds
        val MEDIUM_CACHE_DURATION = 30.minutes
        val LONG_CACHE_DURATION = LONG_CACHE_DURATION_HOURS.hours
    }
}
