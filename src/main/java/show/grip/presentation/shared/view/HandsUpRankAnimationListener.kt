/*
 * When an animation ends, emits a view model event picked by the id of the forwarder stored as the
 * view's end listener: 1 star changed, 2 star receive, 3 receive end.
 */
package show.grip.presentation.shared.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ui.binding.HandsUpRankBinding
import app.ui.binding.HandsUpRankBinding2
import app.common2.EventUtils
import app.listeners.HandsUpRankForwarder

class HandsUpRankAnimationListener(private val view: HandsUpRankView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.animationEndListener?.let {
            // These casts throw if the listener is not a HandsUpRankForwarder holding a
            // HandsUpRankBinding2; other ids or a null view model emit nothing.
            val forwarder = it as HandsUpRankForwarder
            val binding: HandsUpRankBinding = forwarder.callback as HandsUpRankBinding2
            when (forwarder.id) {
                1 -> binding.viewModel?.let { viewModel -> EventUtils.emit(viewModel.starChangedEvent) }
                2 -> binding.viewModel?.let { viewModel -> EventUtils.emit(viewModel.starReceiveEvent) }
                3 -> binding.viewModel?.let { viewModel -> EventUtils.emit(viewModel.receiveEndEvent) }
            }
        }
    }
}
