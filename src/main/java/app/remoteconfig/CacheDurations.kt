package app.remoteconfig

import remoteconfigclient.FirebaseConfigClient
import remoteconfigfactory.FirebaseConfigFactory
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Holds a remote config client plus fixed cache lifetimes of 30 seconds, 30 minutes and 6 hours.
 */
class CacheDurations {

    val remoteConfig: FirebaseConfigClient = FirebaseConfigFactory.getInstance()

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
