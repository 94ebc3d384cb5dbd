// Stand-in for the Channel Talk chat SDK's themed image view (no registry serves the SDK): an image
// view whose tint is given as a colour spec.
package io.channel.plugin.android.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.channel.plugin.android.model.color.ColorSpec

class ChImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    @JvmName("setTint") // the plugin's Java screens call it too
    internal fun setTint(colorSpec: ColorSpec) {
        imageTintList = ColorStateList.valueOf(themedColor(this, colorSpec))
    }
}
