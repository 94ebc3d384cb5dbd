// Stand-in for the Channel Talk chat SDK's settings selector (no registry serves the SDK): binds an
// action to the settings store's language.
package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import rx.functions.Action1

object SettingsSelector {
    @JvmStatic
    fun bindLanguage(action: Action1<Language?>): Binder = Binder1(SettingsStore.get().language).bind(action)
}
