/*
 * Runs one posted action picked by the kind fixed at construction, casting the stored target to
 * the type that kind expects: 0 cancels a pending future with interruption allowed, 1 sets a
 * banner holder's root clickable, 3 hides player controls, and any kind outside 0 to 4 hides a
 * rounded layout.
 */
package app.ui.support

import android.view.View
import androidx.appcompat.widget.Toolbar
import async.PendingFuture
import co.dalleno.common.ui.widget.RoundedConstraintLayout
import com.zenvitec.booster.internal.feature.banner.presentation.BannerListAdapter
import com.dordavel.com.google.android.exoplayer2.ui.PlayerControlView
import io.channel.libs.youtube.ui.views.YouTubePlayerSeekBar

/**
 * Runs one of several small posted actions on [target], selected by [kind].
 */
class DeferredRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as PendingFuture).cancel(true)
            }

            1 -> {
                (target as BannerListAdapter.BannerViewHolder).a.root.isClickable = true
            }

            2 -> {
                (target as Toolbar).o()
            }

            3 -> {
                (target as PlayerControlView).hide()
            }

            4 -> {
                // Only this branch uses a nullable cast, so a null target reaches the helper;
                // every other branch throws on a null target.
                YouTubePlayerSeekBar.a(target as YouTubePlayerSeekBar?)
            }

            else -> {
                val layout = target as RoundedConstraintLayout
                layout.visibility = View.GONE
            }
        }
    }
}
