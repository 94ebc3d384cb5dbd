// Stand-in for the Channel Talk chat SDK's placeholder of the lounge home while it loads (no
// registry serves the SDK): a progress spinner.
package io.channel.plugin.android.feature.lounge.screens.home.view.loader

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

internal class HomeScreenLoadingView(context: Context) : FrameLayout(context) {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
