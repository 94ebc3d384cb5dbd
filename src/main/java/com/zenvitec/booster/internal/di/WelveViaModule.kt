package com.zenvitec.booster.internal.di

import android.content.Context
import android.content.SharedPreferences
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl
import com.zenvitec.booster.internal.feature.event.infrastructure.EventRepositoryImpl
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import com.zenvitec.lib.header.UuidUtil
import dagger.Module
import dagger.Provides

/**
 * The SDK's own storage: its preferences file, the device uuid sent with every request, and the
 * event database that buffers events until the server takes them.
 */
@Module
internal abstract class WelveViaModule {
    companion object {
        /**
         * The preferences file's name is a setting (system property zenvitec.booster.prefs_name), by
         * default the SDK's package name.
         */
        const val PREFS_NAME_PROPERTY = "zenvitec.booster.prefs_name"
        const val DEFAULT_PREFS_NAME = "com.zenvitec.booster"

        @Provides
        @WelveViaScope
        fun providesSharedPreferences(context: Context): SharedPreferences {
            val name = System.getProperty(PREFS_NAME_PROPERTY, DEFAULT_PREFS_NAME)
            return SharedPreferenceHelper.getPrefs(context, name)
        }

        @Provides
        @WelveViaScope
        fun providesBuzzUuid(context: Context): String = UuidUtil.getUuid(context)

        @Provides
        @WelveViaScope
        fun providesEventDatabaseImpl(context: Context): EventDatabaseImpl = EventDatabaseImpl.getDatabase(context)

        @Provides
        @WelveViaScope
        fun providesLocalEventDataSource(database: EventDatabaseImpl): LocalEventDataSource = LocalEventDataSource(database)

        @Provides
        @WelveViaScope
        fun bindsEventRepository(
            remoteSource: RemoteEventDataSource,
            localSource: LocalEventDataSource,
        ): EventRepository = EventRepositoryImpl(remoteSource, localSource)
    }
}
