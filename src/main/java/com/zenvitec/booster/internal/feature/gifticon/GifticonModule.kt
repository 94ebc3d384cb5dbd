/*
 * Dagger module for the gifticon feature. It supplies GifticonMapper through a static provider and
 * binds GifticonService to GifticonServiceImpl, which Dagger builds from its injected constructor.
 */
package com.zenvitec.booster.internal.feature.gifticon

import com.zenvitec.booster.internal.feature.gifticon.domain.GifticonService
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.GifticonServiceImpl
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class GifticonModule {
    companion object {
        /**
         * There is no scope annotation, so each injection point gets a new mapper.
         */
        @Provides
        fun providesGifticonMapper(): GifticonMapper {
            return GifticonMapper()
        }
    }

    @Binds
    abstract fun bindsService(gifticonServiceImpl: GifticonServiceImpl): GifticonService
}
