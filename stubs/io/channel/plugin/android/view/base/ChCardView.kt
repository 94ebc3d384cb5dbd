// Stand-in for the Channel Talk chat SDK's themed card view (no registry serves the SDK): a card
// whose background colour is given as a colour spec.
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import io.channel.plugin.android.model.color.ColorSpec

class ChCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
    internal fun setCardBackgroundColor(colorSpec: ColorSpec) {
        setCardBackgroundColor(themedColor(this, colorSpec))
    }
}
