// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, JitPack), which no registry serves (see
// README "Stand-ins"). A plain image view that shows the whole image centred (fitCenter); the
// library's pinch/double-tap zoom is not here.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
