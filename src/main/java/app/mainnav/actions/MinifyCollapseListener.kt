package app.mainnav.actions

import app.ui.binding.MiniplayerBinding
import timber.log.Timber
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.shared.widget.miniplayer.MinifyLayout

class MinifyCollapseListener(val fragment: MainNavFragment) : MinifyLayout.ResetListener {
    override fun onReset(minifyLayout: MinifyLayout) {
        fragment.backCallback.remove()
        MainNavFragment.updatePlayerActive(fragment, false)
        // Hide and removal are queued on this one transaction, which t.commit() finishes below.
        val t = fragment.childFragmentManager.beginTransaction()
        // The cast throws if the fragment's binding is not a MiniplayerBinding.
        val playFragment = fragment.childFragmentManager.findFragmentById((fragment.requireBinding() as MiniplayerBinding).minifyLayout.containerId)
        fragment.applyPlayerLifecycle(t, playFragment, false)
        when (playFragment) {
            // With no fragment in the container, nothing is removed, but t.commit() still runs.
            null -> {}
            else -> {
                t.remove(playFragment)
                fragment.mainNavViewModel
                Timber.tag("MainNavViewModel").e("player removed")
            }
        }
        t.commit()

    }
}
