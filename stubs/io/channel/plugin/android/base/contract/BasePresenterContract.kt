// Stand-in for the Channel Talk chat SDK's presenter contract (no registry serves the SDK).
package io.channel.plugin.android.base.contract

interface BasePresenterContract {
    /** Ends the presenter's bindings and requests. */
    fun release()
}
