// Stand-in for the Channel Talk chat SDK's loading-box states (no registry serves the SDK): idle with
// a value, loading, or failed with an error.
package io.channel.plugin.android.view.loadingbox.model

sealed class LoadState<out T>

class IdleState<out T>(val value: T) : LoadState<T>()

object LoadingState : LoadState<Nothing>()

class ErrorState(val throwable: Throwable) : LoadState<Nothing>(), java.io.Serializable
