// Stand-in for the Channel Talk chat SDK's view helpers (no registry serves the SDK).
package com.dordavel.channel.plugin.android.extension

import android.view.View

object Views {
    /** Shows [view] when [visible], else takes it out of the layout. */
    @JvmStatic
    fun setVisibility(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
