/*
 * Wires the BI event graph: a database built from the context, a local data source over it, and a
 * repository that combines the remote source with that local source. Each binding is created once
 * per BoosterBIScope.
 */
package com.zenvitec.booster.internal.feature.bievent.di

import android.content.Context
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventRepositoryImpl
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import dagger.Module
import dagger.Provides

@Module
internal abstract class BoosterBIModule {
    companion object {
        /**
         * getDatabase returns a nullable value, and the !! makes a null throw NullPointerException
         * when the binding is provided.
         */
        @BoosterBIScope
        @Provides
        fun providesBIEventDatabase(
            context: Context,
        ): BIEventDatabase = BIEventDatabase.getDatabase(context)!!

        @BIEvent
        @BoosterBIScope
        @Provides
        fun providesBIEventRepositoryImpl(
            remoteEventDataSource: RemoteEventDataSource,
            @BIEvent localEventDataSource: LocalEventDataSource,
        ): EventRepository = BIEventRepositoryImpl(
            remoteDataSource = remoteEventDataSource,
            localDataSource = localEventDataSource,
        )

        /**
         * The return type is inferred as LocalEventDataSource, and the qualifier makes sure the
         * repository above receives this database-backed instance.
         */
        @BIEvent
        @BoosterBIScope
        @Provides
        fun providesLocalBIEventDataSource(bIEventDatabase: BIEventDatabase) = LocalEventDataSource(bIEventDatabase)
    }
}
