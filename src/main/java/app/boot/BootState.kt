/*
 * Models the boot lifecycle that ChannelBoot tracks: Idle before any boot or after a failed one,
 * Booting while a result is awaited, and Booted after success, each carrying its config except
 * Idle.
 */
package app.boot

import com.dordavel.channel.plugin.android.open.config.BootConfig

sealed interface BootState {
    val bootConfig: BootConfig?

    data object Idle : BootState {
        override val bootConfig: BootConfig? = null
    }

    data class Booting(
        override val bootConfig: BootConfig,
    ) : BootState

    data class Booted(
        override val bootConfig: BootConfig,
    ) : BootState
}
