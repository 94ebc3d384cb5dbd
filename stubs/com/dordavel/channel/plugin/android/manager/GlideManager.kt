// Stand-in for the Channel Talk chat SDK's image-loader entry (no registry serves the SDK): it hands
// the request to Glide, which the app already uses.
package com.dordavel.channel.plugin.android.manager

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideManager {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
