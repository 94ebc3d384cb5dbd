/*
 * Describes text resolved only once a Context is available, either as fixed text or as a
 * translation found by key in the language read from the settings store.
 */
package io.channel.plugin.android.model.text

import android.content.Context
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.extension.translate

interface TextSpec {

    fun getText(context: Context): CharSequence?

    data class Translate @JvmOverloads constructor(
        private val translationKey: String?,
        private val mapper: (String) -> CharSequence = { it }
    ) : TextSpec {
        override fun getText(context: Context): CharSequence? {
            // Any exception while reading the stored language becomes null instead of propagating,
            // and translate then receives a null language.
            val language: Language? = runCatching {
                SettingsStore.get().language.get() // ktlint-disable
            }.getOrNull()

            // A null key skips both translation and mapper and returns null; the mapper runs only
            // on a non-null translation.
            return translationKey?.translate(context, language)?.let(mapper)
        }
    }

    data class Plain(private val text: CharSequence?) : TextSpec {
        /**
         * Returns the stored text whatever the context, including null.
         */
        override fun getText(context: Context): CharSequence? {
            return text
        }
    }
}
