// Stand-in for the Channel Talk chat SDK's avatar view (no registry serves the SDK): shows the
// avatar image of a person or channel, loaded with Glide; none is shown when it has no avatar URL.
package io.channel.plugin.android.view.avatar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dordavel.channel.plugin.android.manager.GlideManager
import io.channel.plugin.android.model.entity.ProfileEntity

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    fun set(profile: ProfileEntity?) {
        val url = profile?.avatarUrl
        if (url == null) {
            setImageDrawable(null)
        } else {
            GlideManager.with(context).load(url).into(this)
        }
    }
}
