package com.zenvitec.booster.internal.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import dagger.Module
import dagger.Provides

/**
 * The SDK's crash and error reporter. Its DSN is a setting (system property
 * zenvitec.booster.sentry_dsn); without one the reporter is off. Debug reports are marked while the
 * host app is debuggable.
 */
@Module
internal abstract class ErrorTrackerModule {
    companion object {
        const val DSN_PROPERTY = "zenvitec.booster.sentry_dsn"

        @Provides
        @WelveViaScope
        fun provideErrorTracker(context: Context): SentryLight {
            val dsn: String? = System.getProperty(DSN_PROPERTY)
            val isDebug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            return SentryLight.init(dsn, isDebug)
        }
    }
}
