// Stand-in for the Channel Talk chat SDK's Instagram card of the lounge home (no registry serves the
// SDK): the account name over its recent post images.
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram

internal class InstagramView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    fun setInstagram(instagram: Instagram) {
        clear()
        addView(TextView(context).apply { text = instagram.userName })
        instagram.imageUrls.forEach { url ->
            addView(ImageView(context).also { GlideManager.with(context).load(url).centerCrop().into(it) })
        }
    }

    fun clear() = removeAllViews()
}
