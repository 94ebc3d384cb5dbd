// Stand-in for the Channel Talk chat SDK's messenger app integration of a channel (no registry
// serves the SDK, no chat server is here to send any): the messenger's name and the link that opens
// it. There is one set of texts here, so its title is its name in every language.
package com.dordavel.channel.plugin.android.model.rest

import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.open.option.Language

class AppMessenger(val name: String, val link: String? = null) : Contact {
    fun setTitle(@Suppress("UNUSED_PARAMETER") language: Language?): AppMessenger = this
}
