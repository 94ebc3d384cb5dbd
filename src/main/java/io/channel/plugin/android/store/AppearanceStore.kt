/*
 * Holds the chosen appearance in a shared store instance, starting as LIGHT, and exposes static
 * lookups for that instance and its current value.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.open.model.Appearance

internal class AppearanceStore: Store() {
    val appearance = State<Appearance?>(Appearance.LIGHT)

    override fun reset() {}

    companion object {
        @JvmStatic
        fun get(): AppearanceStore {
            return getInstance(AppearanceStore::class.java) as AppearanceStore
        }

        /**
         * Returns a non-null Appearance, with LIGHT passed as the fallback for the nullable state
         * value.
         */
        @JvmStatic
        fun getCurrentAppearance(): Appearance =
            get().appearance.get().orElse(Appearance.LIGHT)
    }
}
