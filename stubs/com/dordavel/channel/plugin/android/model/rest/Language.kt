// Stand-in for the Channel Talk chat SDK's REST language model (no registry serves the SDK, and no
// chat server is here to send any): a language the messenger offers, its code and its name in the
// user's language.
package com.dordavel.channel.plugin.android.model.rest

class Language(val code: String, val localizedName: String?)
