package app.lifecycle2

import co.dalleno.common.ui.widget.player.VideoPlayerView
import deeplink2.GripLiveExternalDeepLink

/** Shared body of three two-argument lambdas, selected by [id]. */
internal class PlayerLambda(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                p1 as Boolean
                val authorizeToken = p2 as String
                return authorizeToken
            }
            1 -> {
                p1 as Unit
                val progress = p2 as VideoPlayerView.PlayerProgress
                return progress.position
            }
            else -> {
                val current = p1 as GripLiveExternalDeepLink
                val new = p2 as GripLiveExternalDeepLink
                // Same link again within three seconds of the current one.
                return new.endPoint == current.endPoint && new.createdAt <= current.createdAt + 3000L
            }
        }
    }
}
