package app.mainnav.actions

import app.ui.binding.MiniplayerBinding
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.shared.widget.miniplayer.MinifyLayout

class MinifyCollapseListener(val fragment: MainNavFragment) : MinifyLayout.ResetListener {
    override fun onReset(minifyLayout: MinifyLayout) {
        fragment.backPressedCallback.b()
        MainNavFragment.updatePlayerExpanded(fragment, false)
        // Hide and removal are queued on this one transaction, which t.i() finishes below.
        val t = fragment.childFragmentManager.beginTransaction()
        // The cast throws if the fragment's binding is not a MiniplayerBinding.
        val playFragment = fragment.childFragmentManager.findFragmentById((fragment.requireBinding() as MiniplayerBinding).minifyLayout.containerId)
        fragment.setPlayerFragmentVisible(t, playFragment, false)
        when (playFragment) {
            // With no fragment in the container, nothing is removed, but t.i() still runs.
            null -> {}
            else -> {
                t.l(playFragment)
                fragment.viewModel()
                kN.a_2.k("MainNavViewModel")
                kN.a_2.e("player removed")
            }
        }
        t.i()

    }
}
