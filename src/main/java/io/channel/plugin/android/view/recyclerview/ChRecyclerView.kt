/*
 * A RecyclerView that takes its default style from a theme attribute and drops its adapter when
 * detached from the window.
 */
package io.channel.plugin.android.view.recyclerview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.dordavel.channel.plugin.android.R

internal class ChRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.channelRecyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After reattaching, a caller must set the adapter again.
        adapter = null
    }
}
