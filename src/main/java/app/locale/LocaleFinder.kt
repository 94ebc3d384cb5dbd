/*
 * Finds the device's preferred locale by taking the first entry of the configuration's locale list
 * and falling back to the JVM default when none is found, logging whichever result is used.
 */
package app.locale

import android.content.Context
import androidx.core.os.ConfigurationCompat
import timber.log.Timber as Logger
import java.util.Locale

class LocaleFinder(private val context: Context) {
    /**
     * 현재 디바이스 설정에서 언어 찾기
     */
    fun findLocale(): Locale {
        val firstLocale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        Logger.tag(TAG)
        Logger.d("find firstLocale=$firstLocale")
        // An empty locale list yields null at index 0, so the JVM default locale is returned
        // instead.
        if (null == firstLocale) {
            val defaultLocale = Locale.getDefault()
            Logger.tag(TAG)
            Logger.d("find defaultLocale=$defaultLocale")
            return defaultLocale
        }
        return firstLocale
    }

    private companion object {
        private const val TAG = "LocaleFinder"
    }
}
