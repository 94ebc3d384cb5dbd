// Stand-in for the Channel Talk chat SDK's settings store (no registry serves the SDK, no chat
// server is here): the chosen language starts unset, translation and popup sound/vibration off.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class SettingsStore : Store() {
    val language = State<Language?>(null)
    val showTranslation = State(false)
    val raiseSoundVibrate = State(false)

    override fun reset() {
        language.set(null)
        showTranslation.set(false)
        raiseSoundVibrate.set(false)
    }

    companion object {
        @JvmStatic
        fun get(): SettingsStore = getInstance(SettingsStore::class.java) as SettingsStore
    }
}
