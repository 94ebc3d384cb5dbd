package com.zenvitec.booster.internal.library.imageloader

import com.zenvitec.booster.internal.di.WelveViaScope

/**
 * The single loader is held for the lifetime of the WelveViaScope.
 */
internal abstract class ImageLoaderModule {
    companion object {
        @WelveViaScope
        fun providesImageLoader(): ImageLoader = GlideImageLoader()
    }
}
