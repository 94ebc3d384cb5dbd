// Stand-in for the Channel Talk chat SDK's language option (no registry serves the SDK).
package com.dordavel.channel.plugin.android.open.option

/** A messenger language: its code (as in "ko", "en") and the name shown for it. */
class Language(val code: String, val languageName: String)
