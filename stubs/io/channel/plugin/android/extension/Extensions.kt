// Stand-in for the Channel Talk chat SDK's extension helpers (no registry serves the SDK).
@file:JvmName("Extensions")

package io.channel.plugin.android.extension

import android.content.Context
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.RetrofitException
import rx.functions.Action1
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.util.ResUtils

/** The value, or [other] when it is null. */
fun <T> T?.orElse(other: T): T = this ?: other

/** The text of this translation key; the language is not used, as there is one set of texts here. */
@JvmOverloads
fun String.translate(context: Context, language: Language? = null): String = ResUtils.getString(context, this)

/** The text of the translation key [key], as [String.translate] gives it. */
@JvmName("translateKey")
fun translate(key: String, context: Context): String = key.translate(context)

/** This list with [element] added at its end, or this list when [element] is null. */
fun <T> List<T>.plusIfNotNull(element: T?): List<T> = if (element == null) this else this + element

/** Sets what a failed request hands its error to. */
fun <T> ApiCaller<T>.onError(action: (RetrofitException) -> Unit): ApiCaller<T> {
    errorAction = Action1 { action(it) }
    return this
}

/** [whenTrue] when this is true, else [whenFalse]. */
fun <T> Boolean.ifTrue(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse
