// Stand-in for the Channel Talk chat SDK's chat server API (no registry serves the SDK, and no chat
// server is here): each request is an ApiCaller that fails.
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.network.ApiCaller

object Api {
    @JvmStatic
    fun getApi(): Api = this

    fun getAvailableLanguages(): ApiCaller<List<Language>> = ApiCaller("available languages")
}
