// Stand-in for the Channel Talk chat SDK's extension helpers (no registry serves the SDK).
@file:JvmName("Extensions")

package io.channel.plugin.android.extension

import android.content.Context
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.util.ResUtils

/** The value, or [other] when it is null. */
fun <T> T?.orElse(other: T): T = this ?: other

/** The text of this translation key; the language is not used, as there is one set of texts here. */
@JvmOverloads
fun String.translate(context: Context, language: Language? = null): String = ResUtils.getString(context, this)
