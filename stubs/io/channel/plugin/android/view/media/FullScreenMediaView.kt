// Stand-in for the Channel Talk chat SDK's full-screen media view (no registry serves the SDK, and
// no video player of the SDK is here): shows the previewable's image (a web page's preview image)
// with Glide, plays no video, and calls the click listener when tapped.
package io.channel.plugin.android.view.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.WebPage

class FullScreenMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val image = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun bind(
        @Suppress("UNUSED_PARAMETER") messageId: String?,
        previewable: Previewable,
        @Suppress("UNUSED_PARAMETER") activate: Boolean,
        @Suppress("UNUSED_PARAMETER") volumeOn: Boolean,
        listener: () -> Unit,
    ) {
        val url = if (previewable is WebPage) previewable.previewUrl else previewable.url
        GlideManager.with(context).load(url).into(image)
        setOnClickListener { listener() }
    }

    fun reset() {
        image.setImageDrawable(null)
        setOnClickListener(null)
    }
}
